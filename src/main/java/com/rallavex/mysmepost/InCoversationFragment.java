/*
 * Another tab's grid, built entirely by the inherited NewsFragment code.
 */
package com.rallavex.mysmepost;

public class InCoversationFragment extends NewsFragment {
}
