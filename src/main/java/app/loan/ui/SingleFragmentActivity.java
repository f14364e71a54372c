package app.loan.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.D_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.o_2;

import com.utilities.mortgagecalculator.R;

/**
 * Hosts the single fragment from newContentFragment() in R.id.container_f, under a toolbar tinted
 * with the saved theme color.
 */
public abstract class SingleFragmentActivity extends d.j_2 {

    public Toolbar toolbar;

    public abstract o_2 newContentFragment();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content);

        toolbar = (Toolbar) findViewById(R.id.content_toolbar);
        t(toolbar);
        i().i0();
        i().h0(true);

        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adRelativeLayout);

        SharedPreferences preferences = getSharedPreferences(getString(R.string.preferenceFile), Context.MODE_PRIVATE);

        // Uses the default color resource when no preference is stored. The value must be a string
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        String themeColor = preferences.getString("com.utilities.mortgagecalculator.theme_color_top_menu",
                getResources().getString(R.string.theme_color_default_value));

        double factor=0.5;
        int navigationBarColor = b1.a_2.o(themeColor, factor);

        this.getWindow().setStatusBarColor(navigationBarColor);

        toolbar.setBackgroundColor(Color.parseColor(themeColor));

        // Initialize fragment.
        D_2 fm = j();
        // Adds the fragment only when the container is empty. After recreation the fragment
        // manager has already restored it, and adding it again would stack a second copy.
        if (fm.y(R.id.container_f) == null) {
            o_2 fragment = newContentFragment();
            a_2 ft = new a_2(fm);
            ft.e(R.id.container_f, fragment, null, 1);
            ft.d(false);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        item.getItemId();

        // The home (up) item finishes this activity.
        if (item.getItemId() == android.R.id.home) {

            finish();

        } else {
            super.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }
}
