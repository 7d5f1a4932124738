/*
 * A further tab whose grid comes entirely from NewsFragment.
 */
package com.rallavex.mysmepost;

public class SMEAwards extends NewsFragment {
}
