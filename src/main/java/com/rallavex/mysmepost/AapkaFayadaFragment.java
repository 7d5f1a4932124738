/*
 * Shows its tab's grid through NewsFragment, adding nothing of its own.
 */
package com.rallavex.mysmepost;

public class AapkaFayadaFragment extends NewsFragment {
}
