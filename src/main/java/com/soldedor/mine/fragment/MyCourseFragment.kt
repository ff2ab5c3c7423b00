/*
 * Shows a list of course subjects, handed over as fragment arguments, in a vertical RecyclerView.
 * newInstance packs the list and an isPlan flag into a Bundle, and onViewCreated reads them back
 * to build a CourseAdapter. The adapter fills each row with the name, an end or expiry line, an
 * optional coloured tag, and a button that routes the item's url through the SchemeService found
 * via ARouter. Arguments must be set through newInstance, otherwise the list is never attached.
 */
package com.soldedor.mine.fragment

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.mine.entry.Subject
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.date
import com.soldedor.sac.mine.databinding.FragmentMyCourseBinding
import com.soldedor.sac.mine.databinding.ItemMyCourseBinding
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration

class MyCourseFragment : BaseFragment() {
    companion object {
        /**
         * The keys "courses" and "isPlan" must match the ones read in onViewCreated, or the
         * fragment shows nothing.
         */
        fun newInstance(courses: ArrayList<Subject>, isPlan: Boolean): MyCourseFragment {
            val args = Bundle().apply {
                putParcelableArrayList("courses", courses)
                putBoolean("isPlan", isPlan)
            }

            return MyCourseFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Assigned in onCreateView, so touching it before the view exists throws.
     */
    private lateinit var binding: FragmentMyCourseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no list, this returns before an adapter is set and the RecyclerView stays
        // empty.
        val courses = arguments?.getParcelableArrayList<Subject>("courses") ?: return
        val isPlan = arguments?.getBoolean("isPlan") ?: false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(MarginItemDecoration(12, Rect(16, 12, 16, 12)))
        binding.recyclerView.adapter = CourseAdapter(courses, isPlan)
    }

    /**
     * isPlan only changes the wording of the end text and the button; layout and colours follow
     * the tag and the end state.
     */
    private class CourseAdapter(
        courses: ArrayList<Subject>,
        private val isPlan: Boolean
    ) : BaseQuickAdapter<Subject, BaseViewHolder<ItemMyCourseBinding>>(courses) {
        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemMyCourseBinding>,
            position: Int,
            item: Subject?
        ) {
            if (item == null) return
            with(holder.binding) {
                name.text = item.name
                // The check is strictly greater, so equal times still count as active: with
                // current_time 100 and expire_time 100 the row shows the formatted expiry date.
                val isEnd = item.current_time > item.expire_time
                // The end message depends on isPlan only once ended; active rows of either kind
                // show expire_time formatted with the date pattern.
                expireDate.text = if (isPlan && isEnd) "考试已结束"
                else if (!isPlan && isEnd) "已结课"
                else item.expire_time.date("有效期截止至：yyyy.M.d")
                checkBtn.text = if (isPlan) "查看计划"
                else "查看课程"
                // Only the visibility depends on url; the click listener is still attached to a
                // hidden button.
                checkBtn.isVisible = !item.url.isNullOrEmpty()
                // The service is looked up on each click; if the route does not resolve to a
                // SchemeService, the click does nothing, and a null url is passed as an empty
                // string.
                checkBtn.setOnClickListener2 {
                    (ARouter.getInstance().build("/scheme/service")
                        .navigation() as? SchemeService)
                        ?.jump(context, item.url ?: "")
                }

                // Colours are reset here because holders are reused, so a row that showed a tagged
                // item would otherwise keep its tag colours.
                if (item.tag.isNullOrEmpty()) {
                    tagView.visibility = View.GONE
                    name.setTextColor(color("#333333"))
                    expireDate.setTextColor(color("#666666"))
                } else {
                    tagView.visibility = View.VISIBLE
                    // Finished courses get a grey tag, active ones use the course's own colours
                    if (isEnd) bind(
                        holder,
                        item.tag,
                        ShapeUtils.createGradientColor(
                            arrayOf("#EDEFF0", "#EDEFF0"),
                            floatArrayOf(8f, 0f, 8f, 0f),
                            GradientDrawable.Orientation.LEFT_RIGHT
                        ),
                        "#A2A7AD",
                        "#999999",
                        "#B2B2B2"
                    ) else bind(
                        holder,
                        item.tag,
                        ShapeUtils.createGradientColor(
                            item.color.toTypedArray(),
                            floatArrayOf(8f, 0f, 8f, 0f),
                            GradientDrawable.Orientation.LEFT_RIGHT
                        ),
                        item.font_color
                    )
                }
            }
        }

        /**
         * The defaults give white tag text and the same name and date colours as untagged rows;
         * the ended branch overrides all three with greys.
         */
        private fun bind(
            holder: BaseViewHolder<ItemMyCourseBinding>,
            tag: String?,
            tagBackground: Drawable,
            tagColor: String = "#FFFFFF",
            nameColor: String = "#333333",
            dateColor: String = "#666666"
        ) {
            with(holder.binding) {
                tagView.text = tag
                tagView.setTextColor(color(tagColor))
                tagView.background = tagBackground
                name.setTextColor(color(nameColor))
                expireDate.setTextColor(color(dateColor))
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemMyCourseBinding> {
            // The card and button backgrounds are built once per holder, not on every bind,
            // because they never vary by item.
            return BaseViewHolder(ItemMyCourseBinding.inflate(LayoutInflater.from(context),
                parent,
                false).apply {
                container.background = ShapeUtils.createFillShape("#FFFFFF", 8)
                checkBtn.background = ShapeUtils.createStrokeShape("#999999", 1, 15)
            }
            )
        }
    }
}
