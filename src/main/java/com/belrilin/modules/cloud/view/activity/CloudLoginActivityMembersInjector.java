/*
 * Populates two fields of a CloudLoginActivity, its CloudRepository and its CloudLoginPresenter,
 * each from its own Provider when injectMembers runs. Separate static helpers set either field on
 * its own.
 */
package com.belrilin.modules.cloud.view.activity;

import com.belrilin.modules.cloud.presenter.CloudLoginPresenter;
import com.belrilin.modules.cloud.repository.CloudRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudLoginActivityMembersInjector implements MembersInjector<CloudLoginActivity> {
  private final Provider<CloudRepository> repositoryProvider;

  /**
   * Provides the CloudLoginPresenter that injectMembers places in the activity's presenter field.
   */
  private final Provider<CloudLoginPresenter> groupServiceProvider;

  public CloudLoginActivityMembersInjector(Provider<CloudRepository> repositoryProvider,
      Provider<CloudLoginPresenter> groupServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.groupServiceProvider = groupServiceProvider;
  }

  public static MembersInjector<CloudLoginActivity> create(
      Provider<CloudRepository> repositoryProvider,
      Provider<CloudLoginPresenter> groupServiceProvider) {
    return new CloudLoginActivityMembersInjector(repositoryProvider, groupServiceProvider);
  }

  @Override
  public void injectMembers(CloudLoginActivity instance) {
    // The repository is set before the presenter, and each get call runs independently, so neither
    // value is derived from the other.
    instance.repository = repositoryProvider.get();
    instance.presenter = groupServiceProvider.get();
  }

  public static void injectRepository(CloudLoginActivity instance,
      CloudRepository repository) {
    instance.repository = repository;
  }

  /**
   * Sets only the presenter field and leaves the repository as it was.
   */
  public static void injectGroupService(CloudLoginActivity instance,
      CloudLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
