// Stand-in for QiYu customer service (com.qiyukf.unicorn:unicorn) com.qiyukf.unicorn.api.customization.input.ActionListProvider: not served here.
package com.qiyukf.unicorn.api.customization.input;

import com.qiyukf.unicorn.api.customization.action.BaseAction;

import java.io.Serializable;
import java.util.List;

public interface ActionListProvider extends Serializable {
    List<BaseAction> getActionList();
}
