// Stand-in for the mtop gateway client's answer (the gateway can't be had).
package mtopsdk.mtop.domain;

public class MtopResponse {
    private final String api;
    private final String v;
    private final String retCode;
    private final String retMsg;
    private final int responseCode;
    private final byte[] bytedata;

    public MtopResponse(String api, String v, String retCode, String retMsg, int responseCode, byte[] bytedata) {
        this.api = api;
        this.v = v;
        this.retCode = retCode;
        this.retMsg = retMsg;
        this.responseCode = responseCode;
        this.bytedata = bytedata;
    }

    public String getApi() {
        return api;
    }

    public String getV() {
        return v;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public byte[] getBytedata() {
        return bytedata;
    }

    public boolean isApiSuccess() {
        return "SUCCESS".equals(retCode);
    }
}
