package com.lorridor.ui.widget.adresspickview;

import android.widget.LinearLayout;

public class AddressPickerView extends LinearLayout {
}
