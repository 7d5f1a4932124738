/*
 * Defines a subclass that adds nothing, so it behaves exactly like NewsFragment.
 */
package com.rallavex.mysmepost;

public class SpecialReportFragment extends NewsFragment {
}
