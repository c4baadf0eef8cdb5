// Stand-in for the mtop gateway client's request (the gateway can't be had): what the caller sets;
// the data and the encoding and session flags are not kept (nothing sends them).
package mtopsdk.mtop.domain;

import java.util.Map;

public class MtopRequest {
    public Map<String, String> dataParams;
    private String apiName;
    private String version;

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setData(String data) {
    }

    public void setNeedEcode(boolean needEcode) {
    }

    public void setNeedSession(boolean needSession) {
    }
}
