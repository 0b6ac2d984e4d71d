package com.weldaza.fma.feature.common.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Common open base for activities; adds nothing to AppCompatActivity.
 */
open class BmaAppCompatActivity : AppCompatActivity()
