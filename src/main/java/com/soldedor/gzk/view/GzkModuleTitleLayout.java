/*
 * White title bar that inflates its binding into itself and offers click setters for the close
 * button, the right button and the area filter. Other setters fill in the title, the progress and
 * the area label.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.module.databinding.GzkModuleTitleLayoutBinding;

public class GzkModuleTitleLayout extends RelativeLayout {

    public GzkModuleTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(0xFFFFFFFF);

        binding = GzkModuleTitleLayoutBinding.inflate(LayoutInflater.from(context), this);

    }

    private final GzkModuleTitleLayoutBinding binding;

    public void setOnClickClose(OnClickListener onClickListener){
        binding.ivClose.setOnClickListener(onClickListener);
    }

    public void setOnClickToolBox(OnClickListener onClickListener){
        binding.rightBtn.setOnClickListener(onClickListener);
    }

    public void setOnClickArea(OnClickListener onClickListener){
        binding.areaFilter.setOnClickListener(onClickListener);
    }

    public void setTitle(String title, int progress, int max, String area){
        binding.titleTV.setText(title);
        // Max is set before progress so the progress is not clamped against the old max; the label
        // then reads, for example, 3/10.
        binding.progressBar.setMax(max);
        binding.progressBar.setProgress(progress);
        binding.tvProgress.setText(progress+"/"+max);
    }

    public void setArea(String area){
        // A null or empty area hides the filter and gives the divider a top margin of
        // AppExtensionKt.dp(10). Otherwise the margin is 0 and the filter is shown with the area
        // text.
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) binding.dividerLine.getLayoutParams();
        layoutParams.topMargin = TextUtils.isEmpty(area) ? AppExtensionKt.dp(10) : 0;
        binding.dividerLine.setLayoutParams(layoutParams);
        if (TextUtils.isEmpty(area)) {
            binding.areaFilter.setVisibility(View.GONE);
        } else{
            binding.areaFilter.setVisibility(View.VISIBLE);
            binding.area.setText(area);
        }
    }
}
