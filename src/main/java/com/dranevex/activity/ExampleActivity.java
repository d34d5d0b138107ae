/*
 * Minimal screen that only inflates the layout_gallery layout, with no views wired and no state.
 */
package com.dranevex.activity;

import android.os.Bundle;

import com.dranevex.R;
import com.dranevex.util.BaseActivity;

public class ExampleActivity extends BaseActivity
{
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_gallery);
  }
}
