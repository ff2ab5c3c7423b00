/*
 * Shows one tab of coupons. newInstance stores the coupon type by name along with the coupon list.
 * onViewCreated restores both, builds a vertical list with item margins and a CouponAdapter for
 * that type, and then either fills the adapter or shows an empty-state layout.
 */
package com.soldedor.mine.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.soldedor.order.entry.Coupon
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.baseres.R
import com.soldedor.sac.mine.databinding.FragmentCouponBinding
import com.soldedor.sac.view.MarginItemDecoration

class CouponFragment : BaseFragment() {

    companion object {
        fun newInstance(type: Type, coupons: ArrayList<Coupon>): CouponFragment {
            val fragment = CouponFragment()
            val bundle = Bundle()
            // The enum is stored by name so that onViewCreated can rebuild it with valueOf.
            bundle.putString("type", type.name)
            bundle.putParcelableArrayList("coupons", coupons)
            fragment.arguments = bundle
            return fragment
        }
    }


    private lateinit var binding: FragmentCouponBinding
    private lateinit var couponAdapter: CouponAdapter
    private lateinit var helper: QuickAdapterHelper


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCouponBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to USABLE, but a stored name that matches no Type constant
        // makes valueOf throw.
        val type = arguments?.getString("type", Type.USABLE.name)?.run {
            Type.valueOf(this)
        } ?: Type.USABLE
        val list = arguments?.getParcelableArrayList<Coupon>("coupons")
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val rect = Rect(16, 16, 16, 16)
        binding.recyclerView.addItemDecoration(MarginItemDecoration(16, rect))
        couponAdapter = CouponAdapter(type)
        // The empty layout is inflated with no parent, so the layout_ attributes on its root are
        // not turned into layout params.
        couponAdapter.stateView =
            LayoutInflater.from(context).inflate(R.layout.item_coupon_empty, null, false)
        helper = QuickAdapterHelper.Builder(couponAdapter).build()
        // The RecyclerView gets the helper's adapter, which wraps couponAdapter; items are still
        // added to couponAdapter directly.
        binding.recyclerView.adapter = helper.adapter
        // A null or empty list turns on the empty-state view instead of adding items.
        if (list.isNullOrEmpty()) {
            couponAdapter.isStateViewEnable = true
        } else {
            couponAdapter.addAll(list)
        }
    }

}
