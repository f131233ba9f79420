package com.mm.android.playmodule.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the play pages. The TYPE_ constants tell a playback page where its records come from.
 */
public class PlayParentFragment extends Fragment {
    public static final int TYPE_PLAYBACK = 0;
    public static final int TYPE_MESSAGE_PLAYBACK = 1;
    public static final int TYPE_PUSH_PLAYBACK = 2;
}
