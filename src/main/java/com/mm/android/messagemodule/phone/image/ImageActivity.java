/*
 * Reads the path list from the intent and backs a ViewPager with one ImageView per path. The
 * position label is kept in step through the page listener, plus one direct call for the starting
 * page.
 */
package com.mm.android.messagemodule.phone.image;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mm.android.DMSSHD.R;

import java.util.ArrayList;

/**
 * Picture viewer: pages through the local pictures in extra "paths", starting at extra "index".
 * The title shows the position, e.g. "2/3"; a tap on a picture closes the viewer.
 */
public class ImageActivity extends AppCompatActivity {
    private ArrayList<String> paths;
    private TextView indexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_module_activity_image);
        paths = getIntent().getStringArrayListExtra("paths");
        // A missing extra becomes an empty list, so getCount returns 0 and showIndex clears the
        // label instead of failing.
        if (paths == null) {
            paths = new ArrayList<>();
        }
        indexView = (TextView) findViewById(R.id.image_index);
        ViewPager pager = (ViewPager) findViewById(R.id.image_pager);
        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The label is set here for the starting page, and onPageSelected updates it from then on.
        int index = getIntent().getIntExtra("index", 0);
        pager.setCurrentItem(index);
        showIndex(index);
    }

    private void showIndex(int position) {
        // Positions are zero-based, so page 0 of three paths reads "1/3"; an empty list shows no
        // text rather than "1/0".
        indexView.setText(paths.isEmpty() ? "" : (position + 1) + "/" + paths.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Decodes the whole file on the main thread; a missing or unreadable file makes
            // decodeFile return null, which leaves that page blank.
            image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The adapter must add the view to the container itself; destroyItem removes the same
            // view when the pager drops the page.
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the ImageView that instantiateItem added, so it can be removed
            // directly.
            container.removeView((View) object);
        }
    }
}
