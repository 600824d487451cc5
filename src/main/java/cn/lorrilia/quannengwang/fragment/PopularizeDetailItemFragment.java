/*
 * Fragment that inflates the fragment_popurlarize_item layout and stops all Jzvd video players
 * when its view is destroyed. newInstance attaches an empty argument Bundle, and onViewCreated
 * calls initData, whose body is empty.
 */
package cn.lorrilia.quannengwang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;
import cn.lorrilia.quannengwang.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class PopularizeDetailItemFragment extends Fragment {

    public static PopularizeDetailItemFragment newInstance() {
        Bundle args = new Bundle();

        PopularizeDetailItemFragment fragment = new PopularizeDetailItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_popurlarize_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        // Videos are released before the base class tears the view down.
        Jzvd.releaseAllVideos();
        super.onDestroyView();
    }

    private void initData() {
    }
}
