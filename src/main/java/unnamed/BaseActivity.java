/*
 * Sets up the onboarding screen and fills its pager: onCreate inflates the layout and binds the
 * skip button, and setOnboardingPages gives the pager an adapter that inflates one view per page.
 * setOnboardingPages must run after onCreate, since it finds the pager in the content view.
 * Tapping skip hands control to the subclass through onNotificationsStep.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvalix.family.locator.phone.tracker.R;

import java.util.List;

/**
 * Base of the onboarding screen: a pager of pages, a skip button that leads to the notification
 * step, and a container for a banner.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // Bound once here, so skip works from any page.
        findViewById(R.id.btn_skip).setOnClickListener(view -> onNotificationsStep());
    }

    /** Shows the pages in the pager. */
    public void setOnboardingPages(List<OnboardingPage> pages) {
        ViewPager pager = findViewById(R.id.vp_pager);
        // The adapter holds the list itself and reads it on every getCount and instantiateItem
        // call.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so a view
                // matches only itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                OnboardingPage page = pages.get(position);
                // Inflating with attachToRoot false and then adding the view by hand lets the
                // method return that exact view, the key the pager later passes to
                // isViewFromObject and destroyItem.
                View view = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.onboarding_page, container, false);
                ((TextView) view.findViewById(R.id.onboarding_title)).setText(page.title);
                ((TextView) view.findViewById(R.id.onboarding_description)).setText(page.description);
                ((ImageView) view.findViewById(R.id.onboarding_image)).setImageResource(page.imageRes);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object is the view that instantiateItem returned, so the cast holds.
                container.removeView((View) object);
            }
        });
    }

    /** The step after the pages, when skip is tapped. */
    public abstract void onNotificationsStep();
}
