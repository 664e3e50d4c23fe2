/*
 * Empty generic subclass giving app header-list fragments a shared base type.
 */
package com.dalbemex.tqapp.base;

import com.dalbemex.common.ui.BaseHeaderListFragment;

public abstract class AppHeaderListFragment<T> extends BaseHeaderListFragment<T> {
    
}
