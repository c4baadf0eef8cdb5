// Stand-in for the mini-app container's launch bundle (plain data): the start params.
package com.alibaba.ariver.app.api.activity;

import android.os.Bundle;

public class StartClientBundle {
    public Bundle startParams;
}
