/*
 * Inflates a layout with a RecyclerView and a shimmer container, gives the list a vertical linear
 * layout manager and publishes both views through static fields for other code to fill. No adapter
 * or data is set here. When the view is destroyed, the statics are cleared only if they still
 * point at this instance's views.
 */
package com.app.adharmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class kyc extends Fragment
{

    private static String ARG_PARAM1 = "arg1";
    private static String ARG_PARAM2 = "arg2";
    /**
     * Static, so these refer to the views of the most recently created instance while its view exists.
     */
    public static RecyclerView rv;
    public static ShimmerFrameLayout mShimmerViewContainer;
    LinearLayoutManager linearLayoutManager;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.kyc, root, false);
        rv = view.findViewById(R.id.rv);
        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);

        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ReplaceFont.replaceFonts((ViewGroup) this.getView() );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The identity check keeps an older instance's teardown from clearing statics that a newer
        // instance has already set to its own views.
        if (view != null && rv != null && view.findViewById(R.id.rv) == rv) {
            rv = null;
        }
        if (view != null && mShimmerViewContainer != null
                && view.findViewById(R.id.shimmer_view_container) == mShimmerViewContainer) {
            mShimmerViewContainer = null;
        }
        // Dropping the view reference lets the destroyed hierarchy be released while the fragment
        // itself lives on.
        view = null;
    }
}
