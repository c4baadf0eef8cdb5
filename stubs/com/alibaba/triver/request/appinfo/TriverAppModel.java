// Replacement for the mini-app container's app-info answer: the app model with the server's
// outcome and the error page's texts.
package com.alibaba.triver.request.appinfo;

import com.alibaba.ariver.resource.api.models.AppModel;

public class TriverAppModel extends AppModel {
    public boolean success;
    public String errorCode;
    public String errorMsg;
    public String errorInfo;
    public String errorSubInfo;
    public String errorLogo;
    public String buttonText;
    public String buttonUrl;
    public String downgradeUrl;
}
