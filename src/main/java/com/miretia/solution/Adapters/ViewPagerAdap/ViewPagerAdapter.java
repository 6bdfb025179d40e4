package com.miretia.solution.Adapters.ViewPagerAdap;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.miretia.solution.Interfaces.FragmentHandler;
import com.miretia.solution.activities.MainActivity.MainActivity;
import com.miretia.solution.activity.mireTia.MireTiaActivity;
import com.miretia.solution.fragments.ChangePasswordFragment;
import com.miretia.solution.fragments.HomeFragment;
import com.miretia.solution.fragments.RechargeHistoryFragment;
import com.miretia.solution.fragments.WalletLoadFragment;
import com.miretia.solution.fragments.chatwithusFragment.ChatWithUs;

import java.util.List;

/**
 * The main screen's pages, one per tab title: "Home", "History", "Add Money", "Change Password"
 * and "Chat with us". The titles list decides which pages exist and in what order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final FragmentHandler listener;
    private final List<String> titles;
    /**
     * The page instances the pager holds now, by position (also the ones it restored).
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private Fragment primary;
    /**
     * Whether the first shown page has been made. The host may learn its maintenance state before
     * that (its getFragment was null then), so that page is handed the state as it is made.
     */
    private boolean firstPageMade;

    public ViewPagerAdapter(FragmentManager fm, FragmentHandler listener, List<String> titles) {
        super(fm);
        this.listener = listener;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (titles.get(position)) {
            case "Home":
                return HomeFragment.newInstance(listener);
            case "History":
                return RechargeHistoryFragment.newInstance(listener);
            case "Add Money":
                return WalletLoadFragment.newInstance(listener);
            case "Change Password":
                return ChangePasswordFragment.newInstance(listener);
            default:
                return ChatWithUs.newInstance();
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        primary = (Fragment) object;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        if (firstPageMade || !(primary instanceof MainActivity.MaintenanceHandler) || primary.getView() == null) return;
        firstPageMade = true;
        Boolean isMaintenance = ((MireTiaActivity) listener).isSystemOnMaintenance().getValue();
        if (isMaintenance != null) ((MainActivity.MaintenanceHandler) primary).setSystemMaintenanceData(isMaintenance);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The live page at this position, or null while the pager has not made it.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
