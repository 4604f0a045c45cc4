/*
 * Shows a bottom sheet that asks the user to rate the app. setupDialog inflates the layout, wires
 * the yes and no buttons to onClick, makes the sheet's container transparent and expands it. A
 * behaviour callback dismisses the sheet once it is hidden or collapsed. Yes dismisses the sheet
 * and then opens the app's store page with an ACTION_VIEW intent; no only dismisses it.
 */
package com.kf.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.aneesu401.kf.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@SuppressLint("ValidFragment")
public class RateAppSlider extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Set only by the one-argument constructor; stays false when the framework rebuilds the sheet
     * with the empty constructor.
     */
    boolean flagFirstOrSecond = false;

    /** Used by the framework when it restores the sheet, after a rotation for one. */
    public RateAppSlider() {
    }

    @SuppressLint("ValidFragment")
    public RateAppSlider(boolean flagFirstOrSecond) {
        this.flagFirstOrSecond = flagFirstOrSecond;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final View view = View.inflate(getContext(), R.layout.rateapp_slider, null);

        TextView txt_yes = view.findViewById(R.id.txt_yes);
        TextView txt_no = view.findViewById(R.id.txt_no);
        txt_msg = view.findViewById(R.id.txt_msg);


        txt_yes.setOnClickListener(this);
        txt_no.setOnClickListener(this);
        
        dialog.setContentView(view);
        // The parent of the inflated view is the sheet container that setContentView creates, so
        // this lookup works only after the content has been set; the container's behaviour is what
        // allows the expand below.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Expanding at once skips the peek height. Because the callback dismisses on COLLAPSED,
        // dragging the sheet down to its peek height closes it instead of leaving it half shown.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);

            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

    }


    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN)
                dismiss();

            if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                dismiss();
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    TextView txt_msg;

    @Override
    public void onDestroy() {
        super.onDestroy();  // Always call the superclass
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_yes:
                dismiss();

                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                // The link names the app's own package, so the view intent goes to whichever
                // installed app can open that store link, such as the store app or a browser.
                intent1.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.aneesu401.kf"));
                startActivity(intent1);

                break;

            case R.id.txt_no:
                dismiss();
                break;
        }
    }


}
