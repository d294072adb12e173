/*
 * Collects a path, an HTTP method and a parameter map, then turns them into an Apache HTTP request
 * in build. The scheme and authority come from the url_api string passed through UrlChangeHandler,
 * and the stored endpoint is appended as an already-encoded path. Parameters go into the query for
 * GET and PUT, or into a JSON body for POST. Each built request then gets an optional bearer
 * token, a JSON Accept header, device, OS and app-version headers, the system user agent and the
 * locale headers. The setters return this so calls can be chained before build.
 */
package app.communication;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.CarSharingApplication;
import app.R;
import app.global.LocationDataProvider;
import app.injection.ApplicationModule;
import app.model.UserAccount;

import com.sysarel.fleetapi.common.UrlChangeHandler;
import com.sysarel.lib_logger.WunderLogger;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

/**
 * Builds an HTTP request from the configured endpoint, operation type and parameters
 * 
 */
public class HttpRequestBuilder {

	@Inject protected WunderLogger log;
	
	private static final String DEVICE_MODEL = "x-device-model-name";
	private static final String DEVICE_OS = "x-device-os";
	private static final String VERSION_NAME = "x-application-version";

	private HttpRequestOperationType _operationType = HttpRequestOperationType.Get;
	private String _urlSegmentEndPoint = "";
	Context _context;
	private Map< String, Object > _requestParameters = null;

	public HttpRequestBuilder(String urlSegmentEndPoint, Context context) {
		// Injection runs before anything else so that log is set before injectIdAsUrlSegment can
		// report a missing key.
		ApplicationModule.getAggregatorEntryPoint().inject(this);

		_urlSegmentEndPoint = urlSegmentEndPoint;
		_context = context;
	}

	/**
	 * Replaces every occurrence of idKey in the current path at call time. For example, key "{id}"
	 * and value 42 turn "cars/{id}" into "cars/42". If the key is absent, the path is left
	 * unchanged and an error is logged.
	 */
	public HttpRequestBuilder injectIdAsUrlSegment( CharSequence idKey, Integer idValue ) {

		String idString = Integer.toString( idValue.intValue() );
		String newUrl = _urlSegmentEndPoint.replace( idKey, idString );
		if( !TextUtils.equals( _urlSegmentEndPoint, newUrl ) ) {
			_urlSegmentEndPoint = newUrl;
		} else {
			log.error(_urlSegmentEndPoint + " does not contain key " + idKey);
		}

		return this;
	}
	
	private void applyRequestHeaders( HttpRequestBase httpRequest ) {

		/*
		 * authentication
		 */
		applyAuthenticationHeader(httpRequest);

		/*
		 * default headers
		 */
		httpRequest.addHeader( "Accept", "application/json" );

		/*
		 * additional headers
		 */
		String deviceModelName = Build.MANUFACTURER + " " + Build.MODEL;
		httpRequest.addHeader( DEVICE_MODEL, deviceModelName );
		String deviceOs = String.valueOf( Build.VERSION.SDK_INT );
		httpRequest.addHeader( DEVICE_OS, deviceOs );
		httpRequest.addHeader( VERSION_NAME, "2.3.87-944" );
		httpRequest.addHeader( "http.useragent", System.getProperty( "http.agent" ) );
		
        Map<String, String> locale = LocationDataProvider.getLocaleHeader();
        for (Map.Entry<String, String> entry : locale.entrySet()) {
        	httpRequest.addHeader(entry.getKey(), entry.getValue());
        }
	}

	private void applyAuthenticationHeader(HttpRequestBase httpRequest) {

		UserAccount user = CarSharingApplication.userDataProvider().getCurrentUser();
		// With no current user, or an empty token, no Authorization header is added and the
		// request goes out without credentials.
		if( user != null && !TextUtils.isEmpty( user.getAccessTokenV1() ) ) {
			String authenticationString = "Bearer " + user.getAccessTokenV1();
			httpRequest.addHeader( "Authorization", authenticationString );
		}

	}

	public HttpRequestBuilder setOperationType( HttpRequestOperationType operationType ) {
		this._operationType = operationType;
		return this;
	}

	/**
	 * The map is created on first use, and a repeated key overwrites the earlier value; if this is
	 * never called, no query or body is added.
	 */
	public HttpRequestBuilder appendParameter( String key, Object value ) {
		if( _requestParameters == null ) {
			_requestParameters = new HashMap< String, Object >();
		}
		_requestParameters.put( key, value );
		return this;
	}

	public HttpRequestBase build() {
		String[] apiUrl = UrlChangeHandler.INSTANCE.getV3Url(_context.getString(R.string.url_api)).split("://" );
		String apiScheme = apiUrl[0];
		String apiAuthority = apiUrl[1];
		final Uri.Builder uriBuilder = new Uri.Builder().scheme( apiScheme ).encodedAuthority( apiAuthority ).appendEncodedPath( _urlSegmentEndPoint );
		appendRequestParametersAsQuery( uriBuilder );
		Uri uri = uriBuilder.build();
		// Query parameters are already on the URI at this point, and headers are added the same
		// way for every method.
		HttpRequestBase httpRequest = createRequest( uri );
		applyRequestHeaders( httpRequest );
		return httpRequest;
	}

	private HttpRequestBase createRequest( Uri uri ) {

		String url = uri.toString();

		switch( _operationType ) {
			case Get:
				return createRequestGet( url );
			case Put:
				return createRequestPut( url );
			case Post:
				return createRequestPost( url );
			default:
				return null;
		}

	}

	private HttpGet createRequestGet( String url ) {
		return new HttpGet( url );
	}

	private HttpPut createRequestPut( String url ) {
		return new HttpPut( url );
	}

	private HttpPost createRequestPost( String url ) {
		HttpPost httpRequest = new HttpPost( url );
		appendRequestParametersAsEntity( httpRequest );
		return httpRequest;
	}

	private Uri.Builder appendRequestParametersAsQuery( Uri.Builder builder ) {

		/*
		 * append query parameters from query map
		 */
		if( _operationType != HttpRequestOperationType.Post && _requestParameters != null ) {
			for( String parameterName : _requestParameters.keySet() ) {
				builder.appendQueryParameter( parameterName, _requestParameters.get( parameterName ).toString() );
			}
		}

		return builder;
	}

	private void appendRequestParametersAsEntity( HttpPost httpRequest ) {
		if( _requestParameters != null ) {
			// The body is the whole map serialized as one JSON object and encoded as UTF-8 bytes.
			JSONObject obj = new JSONObject( _requestParameters );
			httpRequest.setEntity( new ByteArrayEntity( obj.toString().getBytes( StandardCharsets.UTF_8 ) ) );
		}
	}

	public enum HttpRequestOperationType {
		Get, Put, Post
	}
}
