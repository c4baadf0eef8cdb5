package com.lorridor.network.bean;

import java.io.Serializable;

public class HomeChannelBean implements Serializable {
}
