// Stand-in for the mtop gateway client's request (the gateway can't be had): what the caller sets.
package mtopsdk.mtop.domain;

import java.util.Map;

public class MtopRequest {
    public Map<String, String> dataParams;
    private String apiName;
    private String version;
    private String data;
    private boolean needEcode;
    private boolean needSession;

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
        this.data = data;
    }

    public void setNeedEcode(boolean needEcode) {
        this.needEcode = needEcode;
    }

    public void setNeedSession(boolean needSession) {
        this.needSession = needSession;
    }
}
