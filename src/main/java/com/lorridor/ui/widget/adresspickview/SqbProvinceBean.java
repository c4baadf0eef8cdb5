package com.lorridor.ui.widget.adresspickview;

import java.io.Serializable;

public class SqbProvinceBean implements Serializable {
}
