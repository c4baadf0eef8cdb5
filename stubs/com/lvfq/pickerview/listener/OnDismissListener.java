// Replacement for the lvfq PickerView library's OnDismissListener (com.lvfq.pickerview, not served by
// any registry): told when the picker closes; the argument is the picker.
package com.lvfq.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object picker);
}
