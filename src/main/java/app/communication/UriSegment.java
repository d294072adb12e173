/*
 * Splits request URLs into path segments and compares them. convertUrl turns a URI or text into
 * segments, and areEqual lines an endpoint's segments up with the tail of a request's, comparing
 * each pair with matches. Segments are immutable.
 */
package app.communication;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * One path segment of a request URL. A segment in braces, as the url_sub_* endpoints write their
 * ids ("{userId}"), is a placeholder that stands for any value.
 */
public class UriSegment {

    private final String value;
    private final boolean isPlaceholder;

    public UriSegment(String value) {
        this.value = value;
        // Needs more than one character, so "{" alone is literal, while "{}" and "{userId}" are
        // placeholders.
        this.isPlaceholder = value.length() > 1 && value.startsWith("{") && value.endsWith("}");
    }

    public String getValue() {
        return value;
    }

    public boolean matches(UriSegment other) {
        // Symmetric: a placeholder on either side matches anything; otherwise the text is compared
        // exactly, including case and percent-escapes.
        return isPlaceholder || other.isPlaceholder || value.equals(other.value);
    }

    /**
     * The non-empty path segments of a URL; scheme, host, query and fragment are left out.
     */
    public static ArrayList<UriSegment> convertUrl(URI uri) {
        // getRawPath keeps escapes such as %20 and is null for an opaque URI, which segments turns
        // into an empty list.
        return segments(uri.getRawPath());
    }

    /**
     * The same for a URL given as text, absolute ("http://host/a/b?x=1") or an endpoint alone
     * ("users/{userId}/reservations").
     */
    public static ArrayList<UriSegment> convertUrl(String url) {
        String path = url;
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int pathStart = path.indexOf('/', scheme + 3);
            path = pathStart >= 0 ? path.substring(pathStart) : "";
        }
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        // A '#' before the '?' ends the path there: in "a/b#c?d" the fragment at 3 comes before
        // the query at 5, giving "a/b".
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return segments(path.substring(0, end));
    }

    private static ArrayList<UriSegment> segments(String path) {
        ArrayList<UriSegment> list = new ArrayList<>();
        if (path == null) {
            return list;
        }
        // Empty parts from leading, doubled or trailing slashes are dropped, so "/a//b/" gives a
        // and b.
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                list.add(new UriSegment(part));
            }
        }
        return list;
    }

    /**
     * Whether the endpoint is the running request's URL or its end: an endpoint without the API's
     * base path ("users/{userId}/reservations") matches the full URL of the request it built
     * (".../api/prod/v3.02/users/4711/reservations"), segment by segment from the end.
     */
    public static boolean areEqual(List<UriSegment> endpoint, List<UriSegment> runningRequest) {
        if (endpoint == null || runningRequest == null || endpoint.isEmpty()
                || endpoint.size() > runningRequest.size()) {
            return false;
        }
        // An endpoint of 3 segments against a request of 6 gives offset 3, so endpoint[0] is
        // compared with request[3].
        int offset = runningRequest.size() - endpoint.size();
        for (int i = 0; i < endpoint.size(); i++) {
            if (!endpoint.get(i).matches(runningRequest.get(offset + i))) {
                return false;
            }
        }
        return true;
    }
}
