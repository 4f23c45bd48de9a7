/*
 * Hosts a dial pad and a contacts list as two swipeable pages under a toolbar with an up arrow,
 * and a TabLayout labels and switches between them. setupViewPager fills a DialpadPagerAdapter,
 * and the TabLayout is then linked to the pager to show its page titles as tabs.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import app.contacts.ContactsFragment;
import app.contacts.DialerFragment;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;

public class DialpadActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialpad);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // Tab labels come from the adapter's getPageTitle, using the adapter set by setupViewPager
        // above.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        DialpadPagerAdapter adapter = new DialpadPagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls sets page and tab order: Dialpad is page 0 and Contacts
        // is page 1.
        adapter.addFragment(new DialerFragment(), "Dialpad");
        adapter.addFragment(new ContactsFragment(), "Contacts");
        viewPager.setAdapter(adapter);
    }

    /**
     * fragments and titles are parallel lists, and addFragment appends to both together, so index
     * i in each describes the same page.
     */
    public class DialpadPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<Fragment>();
        public final List<String> titles = new ArrayList<String>();

        public DialpadPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * FragmentPagerAdapter asks for a position only when its FragmentManager holds no fragment
         * for it yet, and receives the stored instance itself.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }

}
