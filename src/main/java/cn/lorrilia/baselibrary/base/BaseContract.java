/*
 * Pairs a view contract of loading, error, finish and empty-state callbacks with a presenter that
 * attaches to and detaches from one such view.
 */
package cn.lorrilia.baselibrary.base;

public class BaseContract {

    public interface BasePresenter<T extends BaseView> {
        void attachView(T baseView);

        void detachView();

        T getView();

        boolean isViewAttached();
    }

    public interface BaseView {

        void showLoading();

        void hideLoading();

        void showError(String msg);

        void showFinish(String code);

        void showErrorPage();

        void showEmptyState();

    }
}
