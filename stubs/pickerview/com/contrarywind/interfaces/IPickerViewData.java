// Stand-in for IPickerViewData of the wheel view used by the Android-PickerView library (not served
// here): an option object that gives the picker the text to show for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
