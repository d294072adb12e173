/*
 * Stand-in for the Payfort (Amazon Payment Services) Android SDK's FortRequest, which no registry
 * serves: the request map of one payment and whether the SDK shows its own result page.
 */
package com.payfort.sdk.android.dependancies.models;

import java.util.HashMap;
import java.util.Map;

public class FortRequest {

    private boolean showResponsePage;
    private Map<String, Object> requestMap = new HashMap<>();

    public boolean getShowResponsePage() {
        return showResponsePage;
    }

    public void setShowResponsePage(boolean showResponsePage) {
        this.showResponsePage = showResponsePage;
    }

    public Map<String, Object> getRequestMap() {
        return requestMap;
    }

    public void setRequestMap(Map<String, Object> requestMap) {
        this.requestMap = requestMap;
    }
}
