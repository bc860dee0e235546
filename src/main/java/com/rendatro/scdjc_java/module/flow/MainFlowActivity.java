/*
 * Hosts the eight-step flow: it builds one fragment per step in a fixed list, shows the first, and
 * then swaps fragments inside R.id.container by adding each once and afterwards only hiding and
 * showing. Steps call back into it to move forward (goToNextFragment), jump to a given index
 * (showFragmentAt), or set the header title and StepView position (updateStep). currentFragment
 * records which entry is on screen, so a repeated request for it does nothing.
 */
package com.rendatro.scdjc_java.module.flow;

import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.base.ModuleFragment;
import com.rendatro.scdjc_java.view.StepView;

import java.util.ArrayList;
import java.util.List;

public class MainFlowActivity extends BaseActivity {

    @BindView(R.id.tv_step_title)
    TextView tvStepTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stepView)
    StepView stepView;

    private ModuleFragment currentFragment;
    /**
     * List order is the step order: phone check, personal info, risk test, then five protocol
     * pages created with the arguments 4 to 8.
     */
    private List<ModuleFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_flow;
    }

    @Override
    protected void initViews() {
        fragments.add(PhoneValidateFragment.newInstance());
        fragments.add(InfoFragment.newInstance());
        fragments.add(RiskTestFragment.newInstance());
        fragments.add(ProtocolFragment.newInstance(4));
        fragments.add(ProtocolFragment.newInstance(5));
        fragments.add(ProtocolFragment.newInstance(6));
        fragments.add(ProtocolFragment.newInstance(7));
        fragments.add(ProtocolFragment.newInstance(8));
        switchFragment(currentFragment, fragments.get(0));
        // Matches the eight entries added above.
        stepView.setStepNum(8);
    }

    public void updateStep(String stepTitle, int stepNum) {
        tvStepTitle.setText(stepTitle);
        stepView.setCurrentStep(stepNum);
    }

    /**
     * 切换Fragment
     *
     * @param fromFragment
     * @param toFragment
     */
    public void switchFragment(ModuleFragment fromFragment, ModuleFragment toFragment) {
        // When currentFragment is null the second test is true as well, so this reduces to
        // checking that the target is not already shown.
        if (currentFragment == null || currentFragment != toFragment) {
            if (currentFragment != null) { // 隐藏键盘
                hideKeyboard();
            }
            currentFragment = toFragment;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Hide and show do not rerun an added fragment's onResume, so this manual
            // onPause/onResume pair makes a step that is shown again repeat its header update.
            toFragment.onPause(); // 暂停目标fragment
            if (toFragment.isAdded()) { // 判断某一个fragment是否已经被加入到FragmentManager 管理器中
                toFragment.onResume(); // 启动目标tab的onResume()
            } else {
                transaction.add(R.id.container, toFragment);
            }

            // Hides the fragment passed in, not currentFragment, so the caller must pass the one
            // actually on screen.
            if (fromFragment != null) { // 隐藏当前的fragment
                transaction.hide(fromFragment);
            }
            transaction.show(toFragment).commit();
        }
    }

    public void showFragmentAt(ModuleFragment fromFragment, int index) {
        // index is a position in fragments; PhoneValidateFragment passes a module index plus one
        // because position 0 is the phone step itself.
        ModuleFragment toFragment = fragments.get(index);
        if (currentFragment == null || currentFragment != toFragment) {
            if (currentFragment != null) { // 隐藏键盘
                hideKeyboard();
            }
            currentFragment = toFragment;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            toFragment.onPause(); // 暂停目标fragment
            if (toFragment.isAdded()) {
                toFragment.onResume();
            } else {
                transaction.add(R.id.container, toFragment);
            }

            if (fromFragment != null) { // 隐藏当前的fragment
                transaction.hide(fromFragment);
            }
            transaction.show(toFragment).commit();
        }
    }

    public void goToNextFragment(ModuleFragment fromFragment) {
        // Stays 0 if fromFragment is not in the list, in which case the flow moves to position 1.
        // This must not be called from the last entry, since position 8 does not exist and
        // fragments.get would throw IndexOutOfBoundsException.
        int nextIndex = 0;
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) == fromFragment) {
                nextIndex = i;
            }
        }
        switchFragment(fromFragment, fragments.get(nextIndex + 1));
    }
}
