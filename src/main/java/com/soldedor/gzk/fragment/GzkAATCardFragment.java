/*
 * Shows an answer card as a five-column grid with one numbered cell per integer in a status list,
 * each cell colored by its value. The list can arrive before or after the view exists. setDatas
 * stores it and submits it only if the adapter is already built, while onViewCreated builds the
 * adapter from whatever list is held then. setData changes one entry in place and refreshes that
 * cell. The isPaper and isAnalysis flags pick the button label and the color scheme, and taps are
 * sent to the activity as commands.
 */
package com.soldedor.gzk.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.soldedor.gzk.utils.ShapeUtils;
import com.soldedor.sac.AppExtensionKt;
import com.soldedor.sac.module.R;
import com.soldedor.sac.module.databinding.FragmentAatCardBinding;
import com.soldedor.sac.view.GridCenterDecoration;

import java.util.List;

//答题卡
public class GzkAATCardFragment extends BaseFragment {
    /**
     * isPaper sets the button text and the base color rule; isAnalysis only matters when isPaper
     * is true.
     */
    public static GzkAATCardFragment newInstance(boolean isPaper, boolean isAnalysis) {
        Bundle args = new Bundle();
        args.putBoolean("isPaper", isPaper);
        args.putBoolean("isAnalysis", isAnalysis);
        GzkAATCardFragment fragment = new GzkAATCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isPaper;
    private boolean isAnalysis;
    private FragmentAatCardBinding binding;
    /**
     * setData writes into this list, then tells the adapter to rebind the changed cell.
     */
    private List<Integer> datas;
    private BaseQuickAdapter<Integer, QuickViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAatCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Before onViewCreated the adapter is null, so the list is only stored and then picked up when
     * the adapter is built.
     */
    public void setDatas(List<Integer> datas) {
        this.datas = datas;
        if (null != adapter) {
            adapter.submitList(datas);
        }
    }

    /**
     * position must lie within the list or List.set throws IndexOutOfBoundsException. Without
     * notifyItemChanged the cell would keep its old color.
     */
    public void setData(int position, int data) {
        if (null != datas) {
            datas.set(position, data);
        }
        if (null != adapter) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppExtensionKt.log("GzkAATQuestionFragment onDestroy");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments no adapter is built, so later setDatas calls only store the list.
        if (null == bundle) return;

        isPaper = bundle.getBoolean("isPaper");
        isAnalysis = bundle.getBoolean("isAnalysis");

        // A paper shows "submit answers"; otherwise the button opens the score report.
        binding.tvSubmit.setText(isPaper ? "提交答案" : "查看成绩单");
        binding.tvSubmit.setBackground(ShapeUtils.createFillShape("#FF3333", 20));

        // Five cells per row, so the tenth question ends the second row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        binding.recyclerView.addItemDecoration(new GridCenterDecoration(24, new Rect(AppExtensionKt.dp(20), AppExtensionKt.dp(28), AppExtensionKt.dp(20), AppExtensionKt.dp(28))));
        // The adapter starts with the list held at this moment, which may still be null.
        adapter = new BaseQuickAdapter<Integer, QuickViewHolder>(datas) {
            @NonNull
            @Override
            protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int i) {
                return new QuickViewHolder(R.layout.item_objective_card_option, parent);
            }

            @Override
            protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, Integer data) {
                TextView tvCard = holder.findView(R.id.tv_card);
                if (null == tvCard) return;
                // Cells are labeled from 1, so position 0 shows "1".
                tvCard.setText(String.valueOf(position + 1));
                // Status 0 gets dark text and any other value gets white.
                tvCard.setTextColor(Color.parseColor(0 == data ? "#333333" : "#FFFFFF"));
                String bgColor;
                // In analysis or result mode, 0 is unanswered, 1 gets one fill and every other
                // value a second fill. While a paper is being answered, any nonzero value gets the
                // same dark fill, so 1 and 2 look alike.
                if (isPaper) {
                    if (isAnalysis) {
                        if (data == 0) {
                            bgColor = "#F2F2F2";
                        } else if (data == 1) {
                            bgColor = "#FF179E7E";
                        } else {
                            bgColor = "#FFF65D59";
                        }
                    } else {
                        // 默认状态
                        if (data == 0) {
                            bgColor = "#F2F2F2";
                        } else {
                            bgColor = "#333333";
                        }
                    }
                } else {
                    // 结果状态
                    if (data == 0) {
                        bgColor = "#F2F2F2";
                    } else if (data == 1) {
                        bgColor = "#FF179E7E";
                    } else {
                        bgColor = "#FFF65D59";
                    }
                }
                tvCard.setBackground(ShapeUtils.createFillShape(bgColor, 18));
            }
        };
        // Sends the tapped index under "position" with the "select_question" command so the
        // activity can jump to that question.
        adapter.setOnItemClickListener((quickAdapter, view1, position) -> {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("position", position);
            sendCmd2Activity("select_question", bundle1);
        });
        binding.recyclerView.setAdapter(adapter);
        binding.tvSubmit.setOnClickListener(v -> {
            // The same "submit" command with no extras is sent in both paper and score report
            // modes.
            sendCmd2Activity("submit", null);
        });
    }

}
