/*
 * Tracks which endpoints currently have a request in flight. Each endpoint is kept as a list of
 * UriSegment parsed from its URL, and EventRequestStateChanged is posted on the bus when the set
 * changes. A registration is skipped if isRequestRunning already finds an equal entry.
 * Unregistering removes every entry that UriSegment.areEqual matches.
 */
package app.communication;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.client.methods.HttpRequestBase;
import org.greenrobot.eventbus.EventBus;

/**
 * Provides access to all currently running Http-Requests
 * 
 */
public class RequestManager {
	
	/**
	 * Carries no data, so receivers learn only that something changed and must call
	 * isRequestRunning for details.
	 */
	public static class EventRequestStateChanged {
		
	}

	private final EventBus bus;

	public RequestManager(EventBus bus) {
		this.bus = bus;
	}

	private final Vector< ArrayList< UriSegment > > _runningRequestList = new Vector< ArrayList< UriSegment > >();

	/**
	 * Registers a request as running
	 */
	public void registerRunningRequest( HttpRequestBase request ) {
		if( !isRequestRunning( request ) ) {
			ArrayList< UriSegment > uri = UriSegment.convertUrl( request.getURI() );
			_runningRequestList.add( uri );
			bus.post(new EventRequestStateChanged());
		}
	}

	public void registerRunningRequest( String endPoint ) {
		if( !isRequestRunning( endPoint ) ) {
			ArrayList< UriSegment > uri = UriSegment.convertUrl( endPoint );
			_runningRequestList.add( uri );
			bus.post(new EventRequestStateChanged());
		}
	}

	/**
	 * Unregisters a previously registered request
	 */
	public void unregisterRunningRequest( HttpRequestBase request ) {
		ArrayList< UriSegment > uri = UriSegment.convertUrl( request.getURI() );
		unregister( uri );
	}

	public void unregisterRunningRequest( String endPoint ) {
		ArrayList< UriSegment > uri = UriSegment.convertUrl( endPoint );
		unregister( uri );
	}

	private void unregister( ArrayList< UriSegment > uri ) {
		// Matches are collected from a snapshot and removed in one step, so the live list is not
		// changed while it is being scanned.
		ArrayList< ArrayList< UriSegment > > copyArrayList = new ArrayList<>( _runningRequestList );
		ArrayList< ArrayList< UriSegment > > tempArrayList = new ArrayList<ArrayList<UriSegment>>();
		for( int i = copyArrayList.size() - 1; i >= 0; i-- ) {
			if( UriSegment.areEqual( uri, copyArrayList.get( i ) ) ) {
				tempArrayList.add( copyArrayList.get( i ) );
			}
		}

		_runningRequestList.removeAll( tempArrayList );
		// Posted on every call, even when no entry matched.
		bus.post(new EventRequestStateChanged());
	}

	public boolean isRequestRunning( HttpRequestBase request ) {
		// The request URI is turned into its ASCII string first, so the string overload does the
		// matching.
		return isRequestRunning( request.getURI().toASCIIString() );
	}

	public boolean isRequestRunning( String endPoint ) {

		synchronized( _runningRequestList ) {

			ArrayList< UriSegment > endpoint = UriSegment.convertUrl( endPoint );
			// Loops over a copy of the list while holding its lock; the first entry that areEqual
			// matches ends the search.
			for( ArrayList< UriSegment > runningRequest : new Vector<>( _runningRequestList ) ) {
				if( UriSegment.areEqual( endpoint, runningRequest ) ) {
					return true;
				}
			}

			return false;
		}

	}
}
