package com.syledor.tools.ui;

import com.syledor.tools.base.BaseActivity;

/** A screen with its own Toolbar as action bar (set with setToolbar). */
public class BaseToolbarActivity extends BaseActivity {
}
