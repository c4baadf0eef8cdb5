/*
 * Dagger field injector for IndexActivity. It holds one Provider per presenter, and injectMembers
 * takes a value from each and assigns the activity's fields in the order index, user, wechat. The
 * static inject methods let a component set a single field directly. The fields must stay
 * non-private and in this package for these direct assignments to compile.
 */
package com.belrilin.modules.app.view.activity.nrw;

import com.belrilin.modules.app.presenter.red.IndexRedPresenter;
import com.belrilin.modules.app.presenter.red.UserRedPresenter;
import com.belrilin.modules.app.presenter.wechat.WechatOauthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexActivityMembersInjector implements MembersInjector<IndexActivity> {
  private final Provider<IndexRedPresenter> indexPresenterProvider;

  private final Provider<WechatOauthPresenter> userPresenterProvider;

  private final Provider<UserRedPresenter> wechatPresenterProvider;

  public IndexActivityMembersInjector(
      Provider<IndexRedPresenter> indexPresenterProvider,
      Provider<WechatOauthPresenter> userPresenterProvider,
      Provider<UserRedPresenter> wechatPresenterProvider) {
    this.indexPresenterProvider = indexPresenterProvider;
    this.userPresenterProvider = userPresenterProvider;
    this.wechatPresenterProvider = wechatPresenterProvider;
  }

  public static MembersInjector<IndexActivity> create(
      Provider<IndexRedPresenter> indexPresenterProvider,
      Provider<WechatOauthPresenter> userPresenterProvider,
      Provider<UserRedPresenter> wechatPresenterProvider) {
    return new IndexActivityMembersInjector(
        indexPresenterProvider, userPresenterProvider, wechatPresenterProvider);
  }

  @Override
  public void injectMembers(IndexActivity instance) {
    // Each call asks every Provider again; whether that yields new or shared presenters depends on
    // the scopes of the bindings.
    injectIndexPresenter(instance, indexPresenterProvider.get());
    injectUserPresenter(instance, userPresenterProvider.get());
    injectWechatPresenter(instance, wechatPresenterProvider.get());
  }

  public static void injectIndexPresenter(
      IndexActivity instance, IndexRedPresenter indexPresenter) {
    instance.indexPresenter = indexPresenter;
  }

  public static void injectUserPresenter(
      IndexActivity instance, WechatOauthPresenter userPresenter) {
    instance.userPresenter = userPresenter;
  }

  public static void injectWechatPresenter(
      IndexActivity instance, UserRedPresenter wechatPresenter) {
    instance.wechatPresenter = wechatPresenter;
  }
}
