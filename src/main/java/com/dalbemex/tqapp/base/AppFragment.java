package com.dalbemex.tqapp.base;

import com.dalbemex.common.ui.BaseFragment;

/**
 * fragment基类
 */
public abstract class AppFragment extends BaseFragment {
}
