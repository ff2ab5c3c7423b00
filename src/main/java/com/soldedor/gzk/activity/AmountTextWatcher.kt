/*
 * Toggles the reward-amount dialog's hint text as the user types; only afterTextChanged acts, and
 * the other two callbacks do nothing.
 */
package com.soldedor.gzk.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.soldedor.sac.module.databinding.DialogModuleRewardAmountBinding

class AmountTextWatcher(
  private val binding: DialogModuleRewardAmountBinding
) : TextWatcher {
  // Show the hint only while the amount field is empty
  override fun afterTextChanged(s: Editable?) {
    // A null Editable compares unequal to zero, so the hint is hidden in that case.
    binding.hintText.visibility = if (s?.length == 0) View.VISIBLE else View.GONE
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

  }
}
