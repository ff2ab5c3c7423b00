/*
 * Declares an activity subclass with no members, adding nothing beyond BaseActivity.
 */
package com.soldedor.gzk.activity;

public class EssaySubjectiveResultActivity extends BaseActivity {
}
