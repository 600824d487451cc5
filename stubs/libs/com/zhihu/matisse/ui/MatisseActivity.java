// Stand-in for Matisse 0.5 (not served): a small picture picker in place of the library's album screen.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the pictures (of the chosen types) found under the shared Pictures and DCIM folders,
 * newest first, lets the user tick up to maxSelectable of them and returns their paths under
 * Matisse.EXTRA_RESULT_SELECTION_PATH with RESULT_OK. Back or 取消 returns RESULT_CANCELED.
 */
public class MatisseActivity extends Activity {

    private static final int MAX_DEPTH = 3;

    private final List<File> mFiles = new ArrayList<>();
    private final List<File> mSelected = new ArrayList<>();
    private SelectionSpec mSpec;
    private BaseAdapter mAdapter;
    private Button mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSpec = SelectionSpec.getInstance();
        setRequestedOrientation(mSpec.orientation);
        // Unlike Matisse, which queries MediaStore for the device's pictures and shows them as a
        // thumbnail grid, this stub walks only the shared Pictures and DCIM folders on disk,
        // skipping hidden entries and descending at most three folder levels below each.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 0);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 0);
        Collections.sort(mFiles, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        setContentView(buildContent());
        updateConfirm();
    }

    private void collect(File dir, int depth) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isHidden()) {
                continue;
            }
            if (child.isDirectory()) {
                if (depth < MAX_DEPTH) {
                    collect(child, depth + 1);
                }
            } else if (isWanted(child)) {
                mFiles.add(child);
            }
        }
    }

    private boolean isWanted(File file) {
        for (MimeType type : mSpec.mimeTypeSet) {
            if (type.matches(file)) {
                return true;
            }
        }
        return false;
    }

    private View buildContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setText(mFiles.isEmpty() ? "选择图片（没有找到图片）" : "选择图片");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(dp(16), dp(12), dp(16), dp(12));
        root.addView(title);

        ListView list = new ListView(this);
        mAdapter = new FileAdapter();
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(mFiles.get(position));
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mConfirm = new Button(this);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(mConfirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);
        return root;
    }

    private void toggle(File file) {
        if (mSelected.contains(file)) {
            mSelected.remove(file);
        } else if (mSelected.size() >= mSpec.maxSelectable) {
            Toast.makeText(this, "最多只能选择" + mSpec.maxSelectable + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(file);
        }
        mAdapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        mConfirm.setText("确定(" + mSelected.size() + "/" + mSpec.maxSelectable + ")");
        mConfirm.setEnabled(!mSelected.isEmpty());
    }

    private void confirm() {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : mSelected) {
            paths.add(file.getAbsolutePath());
        }
        Intent data = new Intent();
        // Only the path list is returned: Matisse also puts the picked items as content URIs under
        // EXTRA_RESULT_SELECTION, which stays absent here, so Matisse.obtainResult finds no list
        // in this result.
        data.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class FileAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mFiles.size();
        }

        @Override
        public File getItem(int position) {
            return mFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = new LinearLayout(MatisseActivity.this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(8), dp(12), dp(8), dp(12));
            TextView name = new TextView(MatisseActivity.this);
            name.setPadding(dp(12), 0, dp(12), 0);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView mark = new TextView(MatisseActivity.this);
            row.addView(mark);

            File file = getItem(position);
            name.setText(file.getName());
            int order = mSelected.indexOf(file);
            mark.setText(order < 0 ? "" : mSpec.countable ? String.valueOf(order + 1) : "✓");
            return row;
        }
    }
}
