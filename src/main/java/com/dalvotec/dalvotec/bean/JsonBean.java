/*
 * Implements IPickerViewData so that each instance shows its name field as the picker text.
 */
package com.dalvotec.dalvotec.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

public class JsonBean implements IPickerViewData {

    private String name;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
