/*
 * Open Fragment base that adds no behaviour, so fragments can share one base type.
 */
package com.weldaza.fma.views.fragments

import androidx.fragment.app.Fragment

open class FMAFragment : Fragment()
