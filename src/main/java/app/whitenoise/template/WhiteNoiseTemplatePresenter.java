/*
 * Sets up a splash screen's data: it builds a built-in catalogue of 31 sounds and ten sample mixes
 * from string resources, then runs asynchronous use cases whose callbacks decide what to write to
 * storage. start builds templateList and relaxList in memory, then loads the stored templates, the
 * relax list (on first run only), the "more" list and the settings. Stored templates that differ
 * from the built ones are cleared and rewritten; the relax list and settings are written only when
 * storage returns nothing or fails. attachView must come before start, because nearly every step
 * reads the view's context, and destroy disposes all eight use cases.
 */
package app.whitenoise.template;

import android.content.Context;
import android.text.TextUtils;

import com.lorvedor.app.model.MoreModel;
import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.app.model.SettingModel;
import com.lorvedor.app.model.WhiteNoiseModel;
import com.lorvedor.whitenoise.pro.R;

import contract.SplashPresenter;
import contract.SplashView;
import logging.Logger;
import observer.BaseObserver;
import app.prefs2.AppSettings;
import usecase.UseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WhiteNoiseTemplatePresenter implements SplashPresenter {

	/**
	 * Logger tag used by the template load, save and clear steps and by LoadTemplateCallback.
	 */
	public static final String TAG = "b";
	public final UseCase templateLoader;
	public final UseCase templateSaver;
	public final UseCase templateCleaner;
	public final UseCase moreLoader;
	public final UseCase relaxLoader;
	public final UseCase relaxStore;
	public final UseCase settingLoader;
	public final UseCase settingStore;
	/**
	 * Set only by attachView and null until then; start, getContext, getString and every callback
	 * dereference it.
	 */
	public SplashView view;

	public WhiteNoiseTemplatePresenter(UseCase templateLoader, UseCase
			templateSaver, UseCase templateCleaner, UseCase moreLoader, UseCase
			relaxLoader, UseCase relaxStore, UseCase settingLoader, UseCase
			settingStore) {
		this.templateLoader = templateLoader;
		this.templateSaver = templateSaver;
		this.templateCleaner = templateCleaner;
		this.moreLoader = moreLoader;
		this.relaxLoader = relaxLoader;
		this.relaxStore = relaxStore;
		this.settingLoader = settingLoader;
		this.settingStore = settingStore;
	}

	@Override
	public void start() {
		// Order matters: initRelaxSamples clones the sound fields that initTemplates assigns, and
		// requestTemplates compares stored data against the templateList built here.
		initTemplates();
		initRelaxSamples();
		loadMoreModels();
		if (shouldInitData()) {
			// The first-run flag is cleared as soon as the relax load is started, not when the
			// save finishes, so later launches skip loadRelaxList whatever this one's outcome.
			AppSettings.getInstance(view.getContext()).setFirstRun(false);
			loadRelaxList();
		}
		requestTemplates();
		loadSettings();
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void destroy() {
		// Disposes each of the eight use cases passed to the constructor; call it after the last
		// use of this presenter.
		templateLoader.dispose();
		templateSaver.dispose();
		templateCleaner.dispose();
		relaxLoader.dispose();
		relaxStore.dispose();
		moreLoader.dispose();
		settingLoader.dispose();
		settingStore.dispose();
	}

	@Override
	public void attachView(SplashView view) {
		this.view = view;
	}

	public final void loadMoreModels() {
		// LoadMoreCallback only hides the loading view, so the loaded list is not kept here.
		moreLoader.execute(new LoadMoreCallback());
	}

	public final void requestTemplates() {
		loadTemplates();
	}

	public final void loadRelaxList() {
		relaxLoader.execute(new LoadRelaxCallback());
	}

	public final void saveRelaxList() {
		// Hands the whole relaxList built by initRelaxSamples to the store; it is reached only
		// from LoadRelaxCallback.
		relaxStore.setParams(relaxList);
		relaxStore.execute(new SaveRelaxCallback());
	}

	public final boolean shouldInitData() {
		return AppSettings.getInstance(view.getContext()).isFirstRun();
	}

	public final void loadSettings() {
		settingLoader.execute(new LoadSettingCallback());
	}

	public final void saveSettings() {
		// Fixed defaults written when no settings are stored: background change enabled, timeout
		// 10000, display mode 101 and 2 columns.
		SettingModel settingModel = new SettingModel();
		settingModel.setEnableChangeBackground(true);
		settingModel.setTimeOut(10000);
		settingModel.setDisplayMode(101);
		settingModel.setColumn(2);
		settingStore.setParams(settingModel);
		settingStore.execute(new SaveSettingCallback());
	}

	public final void initTemplates() {
		// Reusing and clearing the list means that a second start does not duplicate entries.
		if (templateList == null) {
			templateList = new ArrayList<>();
		} else {
			templateList.clear();
		}
		// Each template gets a numeric type, a name resolved from resources in the current locale,
		// a file name and the template flag. The twelve from brownNoiseSound on also set
		// free(false), while the first nineteen keep whatever the builder defaults to.
		rainSound = new WhiteNoiseModel.Builder().type(5)
				.soundName(getString(R.string.white_noise_type_rain))
				.fileName("rain")
				.template(true)
				.build();
		thunderSound = new WhiteNoiseModel.Builder().type(7)
				.soundName(getString(R.string.white_noise_type_thunder))
				.fileName("thunder")
				.template(true)
				.build();
		windSound = new WhiteNoiseModel.Builder().type(9)
				.soundName(getString(R.string.white_noise_type_wind))
				.fileName("wind")
				.template(true)
				.build();
		leavesSound = new WhiteNoiseModel.Builder().type(13)
				.soundName(getString(R.string.white_noise_type_leaves))
				.fileName("leaves")
				.template(true)
				.build();
		seaSideSound = new WhiteNoiseModel.Builder().type(12)
				.soundName(getString(R.string.white_noise_type_sea_side))
				.fileName("sea_side")
				.template(true)
				.build();
		waterStreamSound = new WhiteNoiseModel.Builder().type(11)
				.soundName(getString(R.string.white_noise_type_water_stream))
				.fileName("water_stream")
				.template(true)
				.build();
		birdSound = new WhiteNoiseModel.Builder().type(1)
				.soundName(getString(R.string.white_noise_type_bird))
				.fileName("bird")
				.template(true)
				.build();
		summerNightSound = new WhiteNoiseModel.Builder().type(14)
				.soundName(getString(R.string.white_noise_type_summer_night))
				.fileName("summer_night")
				.template(true)
				.build();
		fireplaceSound = new WhiteNoiseModel.Builder().type(3)
				.soundName(getString(R.string.white_noise_type_fireplace))
				.fileName("fireplace")
				.template(true)
				.build();
		carSound = new WhiteNoiseModel.Builder().type(18)
				.soundName(getString(R.string.white_noise_type_car))
				.fileName("car")
				.template(true)
				.build();
		fanSound = new WhiteNoiseModel.Builder().type(19)
				.soundName(getString(R.string.white_noise_type_fan))
				.fileName("fan")
				.template(true)
				.build();
		hairDryerSound = new WhiteNoiseModel.Builder().type(20)
				.soundName(getString(R.string.white_noise_type_hair_dryer))
				.fileName("hair_dryer")
				.template(true)
				.build();
		musicBoxSound = new WhiteNoiseModel.Builder().type(22)
				.soundName(getString(R.string.white_noise_type_music_box))
				.fileName("music_box")
				.template(true)
				.build();
		showerSound = new WhiteNoiseModel.Builder().type(23)
				.soundName(getString(R.string.white_noise_type_shower))
				.fileName("shower")
				.template(true)
				.build();
		shushSound = new WhiteNoiseModel.Builder().type(24)
				.soundName(getString(R.string.white_noise_type_shush))
				.fileName("shush")
				.template(true)
				.build();
		trainSound = new WhiteNoiseModel.Builder().type(15)
				.soundName(getString(R.string.white_noise_type_train))
				.fileName("train")
				.template(true)
				.build();
		vacuumCleanerSound = new WhiteNoiseModel.Builder().type(25)
				.soundName(getString(R.string.white_noise_type_vacuum_cleaner))
				.fileName("vacuum_cleaner")
				.template(true)
				.build();
		washingMachineSound = new WhiteNoiseModel.Builder().type(27)
				.soundName(getString(R.string.white_noise_type_washing_machine))
				.fileName("washing_machine")
				.template(true)
				.build();
		whiteNoiseSound = new WhiteNoiseModel.Builder().type(10)
				.soundName(getString(R.string.white_noise_type_white_noise))
				.fileName("white_noise")
				.template(true)
				.build();
		brownNoiseSound = new WhiteNoiseModel.Builder().type(16)
				.soundName(getString(R.string.white_noise_type_brown_noise))
				.fileName("brown_noise")
				.template(true)
				.free(false)
				.build();
		pinkNoiseSound = new WhiteNoiseModel.Builder().type(17)
				.soundName(getString(R.string.white_noise_type_pink_noise))
				.fileName("pink_noise")
				.template(true)
				.free(false)
				.build();
		frogsSound = new WhiteNoiseModel.Builder().type(29)
				.soundName(getString(R.string.white_noise_type_frogs))
				.fileName("frogs")
				.template(true)
				.free(false)
				.build();
		crowdSound = new WhiteNoiseModel.Builder().type(30)
				.soundName(getString(R.string.white_noise_type_crowd))
				.fileName("crowd")
				.template(true)
				.free(false)
				.build();
		fountainSound = new WhiteNoiseModel.Builder().type(31)
				.soundName(getString(R.string.white_noise_type_fountain))
				.fileName("fountain")
				.template(true)
				.free(false)
				.build();
		windChimesSound = new WhiteNoiseModel.Builder().type(32)
				.soundName(getString(R.string.white_noise_type_wind_chimes))
				.fileName("wind_chimes")
				.template(true)
				.free(false)
				.build();
		sailingSound = new WhiteNoiseModel.Builder().type(33)
				.soundName(getString(R.string.white_noise_type_sailing))
				.fileName("sailing")
				.template(true)
				.free(false)
				.build();
		keyboardSound = new WhiteNoiseModel.Builder().type(34)
				.soundName(getString(R.string.white_noise_type_keyboard))
				.fileName("keyboard")
				.template(true)
				.free(false)
				.build();
		wolvesSound = new WhiteNoiseModel.Builder().type(35)
				.soundName(getString(R.string.white_noise_type_wolves))
				.fileName("wolves")
				.template(true)
				.free(false)
				.build();
		whalesSound = new WhiteNoiseModel.Builder().type(36)
				.soundName(getString(R.string.white_noise_type_whales))
				.fileName("whales")
				.template(true)
				.free(false)
				.build();
		cicadasSound = new WhiteNoiseModel.Builder().type(37)
				.soundName(getString(R.string.white_noise_type_cicadas))
				.fileName("cicadas")
				.template(true)
				.free(false)
				.build();
		pianoSound = new WhiteNoiseModel.Builder().type(38)
				.soundName(getString(R.string.white_noise_type_piano))
				.fileName("piano")
				.template(true)
				.free(false)
				.build();

		// The insertion order here, not the construction order above, sets each entry's position.
		// For example, frogsSound is built late but added third.
		templateList.add(rainSound);
		templateList.add(thunderSound);
		templateList.add(frogsSound);
		templateList.add(windSound);
		templateList.add(windChimesSound);
		templateList.add(leavesSound);
		templateList.add(seaSideSound);
		templateList.add(whalesSound);
		templateList.add(sailingSound);
		templateList.add(waterStreamSound);
		templateList.add(summerNightSound);
		templateList.add(birdSound);
		templateList.add(cicadasSound);
		templateList.add(fireplaceSound);
		templateList.add(carSound);
		templateList.add(crowdSound);
		templateList.add(fountainSound);
		templateList.add(fanSound);
		templateList.add(hairDryerSound);
		templateList.add(wolvesSound);
		templateList.add(musicBoxSound);
		templateList.add(showerSound);
		templateList.add(shushSound);
		templateList.add(keyboardSound);
		templateList.add(trainSound);
		templateList.add(vacuumCleanerSound);
		templateList.add(washingMachineSound);
		templateList.add(whiteNoiseSound);
		templateList.add(brownNoiseSound);
		templateList.add(pinkNoiseSound);
		templateList.add(pianoSound);

		// Position equals list index, so rain gets 0, thunder 1, frogs 2 and piano 30. Positions
		// take part in the stored comparison, so reordering these adds makes the next launch clear
		// and rewrite the stored templates.
		int size = templateList.size();
		for (int i = 0; i < size; i++) {
			templateList.get(i)
					.setPosition(i);
		}
	}

	public final void loadTemplates() {
		Logger.tag(TAG)
				.log("getTemplateWhiteNoiseInDatabase");
		// LoadTemplateCallback decides between saving directly, clearing and then saving, or only
		// refreshing the view.
		templateLoader.execute(new LoadTemplateCallback());
	}

	public final void saveTemplates() {
		Logger.tag(TAG)
				.log("save template white noise to database");
		// Writes the in-memory templateList; when reached after a comparison, that list has
		// already been sorted by position, which matches its index order.
		templateSaver.setParams(templateList);
		templateSaver.execute(new SaveTemplateCallback());
	}

	public final void clearTemplates() {
		Logger.tag(TAG)
				.log("clear template white noise local");
		// ClearTemplateCallback starts saveTemplates whether the clear succeeds or fails.
		templateCleaner.execute(new ClearTemplateCallback());
	}

	public final void initRelaxSamples() {
		// Same reuse-and-clear pattern as templateList, so repeated calls keep exactly ten
		// samples.
		if (relaxList == null) {
			relaxList = new ArrayList<>();
		} else {
			relaxList.clear();
		}

		// Each sample gets its own new list, and its sounds come from copyWithVolume, so the
		// volume is set on the result of clone() rather than on the shared template field.
		List<WhiteNoiseModel> whiteNoiseModels = new ArrayList<>();

		// Relies on initTemplates having run. Otherwise whiteNoiseSound is null and the clone call
		// throws a NullPointerException.
		whiteNoiseModels.add(copyWithVolume(whiteNoiseSound, 0.5f));
		RelaxModel whiteNoiseSample = new RelaxModel();
		whiteNoiseSample.setName(getContext().getResources()
				.getString(R.string.relax_combo_sample_white_noise));
		// Each sample reads the clock separately, so the ten timestamps are equal or rise by a few
		// milliseconds in list order.
		whiteNoiseSample.setTime(System.currentTimeMillis());
		whiteNoiseSample.setWhiteNoiseModels(whiteNoiseModels);
		relaxList.add(whiteNoiseSample);

		whiteNoiseModels = new ArrayList<>();
		whiteNoiseModels.add(copyWithVolume(brownNoiseSound, 0.5f));
		RelaxModel brownNoiseSample = new RelaxModel();
		brownNoiseSample.setName(getContext().getResources()
				.getString(R.string.relax_combo_sample_brown_noise));
		brownNoiseSample.setTime(System.currentTimeMillis());
		brownNoiseSample.setWhiteNoiseModels(whiteNoiseModels);
		relaxList.add(brownNoiseSample);

		whiteNoiseModels = new ArrayList<>();
		whiteNoiseModels.add(copyWithVolume(pinkNoiseSound, 0.5f));
		RelaxModel pinkNoiseSample = new RelaxModel();
		pinkNoiseSample.setName(getContext().getResources()
				.getString(R.string.relax_combo_sample_pink_noise));
		pinkNoiseSample.setTime(System.currentTimeMillis());
		pinkNoiseSample.setWhiteNoiseModels(whiteNoiseModels);
		relaxList.add(pinkNoiseSample);

		whiteNoiseModels = new ArrayList<>();
		// Mixes can hold several sounds at different volumes. Here wind plays at 0.6 under wind
		// chimes at 0.3.
		whiteNoiseModels.add(copyWithVolume(windSound, 0.6f));
		whiteNoiseModels.add(copyWithVolume(windChimesSound, 0.3f));
		RelaxModel windChimesSample = new RelaxModel();
		windChimesSample.setName(getContext().getResources()
				.getString(R.string.relax_combo_sample_wind_chimes));
		windChimesSample.setTime(System.currentTimeMillis());
		windChimesSample.setWhiteNoiseModels(whiteNoiseModels);
		relaxList.add(windChimesSample);

		whiteNoiseModels = new ArrayList<>();
		whiteNoiseModels.add(copyWithVolume(windSound, 0.5f));
		whiteNoiseModels.add(copyWithVolume(summerNightSound, 0.3f));
		RelaxModel summerNightSample = new RelaxModel();
		summerNightSample.setName(getContext().getResources()
				.getString(R.string.relax_combo_sample_summer_night));
		summerNightSample.setTime(System.currentTimeMillis());
		summerNightSample.setWhiteNoiseModels(whiteNoiseModels);
		relaxList.add(summerNightSample);

		whiteNoiseModels = new ArrayList<>();
		whiteNoiseModels.add(copyWithVolume(fireplaceSound, 0.6f));
		RelaxModel fireplaceSample = new RelaxModel();
		fireplaceSample.setName(getContext().getResources()
				.getString(R.string.relax_combo_sample_fireplace));
		fireplaceSample.setTime(System.currentTimeMillis());
		fireplaceSample.setWhiteNoiseModels(whiteNoiseModels);
		relaxList.add(fireplaceSample);

		whiteNoiseModels = new ArrayList<>();
		whiteNoiseModels.add(copyWithVolume(seaSideSound, 0.4f));
		whiteNoiseModels.add(copyWithVolume(sailingSound, 0.6f));
		RelaxModel sailingOnSeaSample = new RelaxModel();
		sailingOnSeaSample.setName(getContext().getResources()
				.getString(R.string.relax_combo_sample_sailing_on_sea));
		sailingOnSeaSample.setTime(System.currentTimeMillis());
		sailingOnSeaSample.setWhiteNoiseModels(whiteNoiseModels);
		relaxList.add(sailingOnSeaSample);

		whiteNoiseModels = new ArrayList<>();
		// The forest sample is the largest, with four sounds: bird 0.6, wind 0.5, leaves 0.4 and
		// water stream 0.5.
		whiteNoiseModels.add(copyWithVolume(birdSound, 0.6f));
		whiteNoiseModels.add(copyWithVolume(windSound, 0.5f));
		whiteNoiseModels.add(copyWithVolume(leavesSound, 0.4f));
		whiteNoiseModels.add(copyWithVolume(waterStreamSound, 0.5f));
		RelaxModel inForestSample = new RelaxModel();
		inForestSample.setName(getContext().getResources()
				.getString(R.string.relax_combo_sample_in_forest));
		inForestSample.setTime(System.currentTimeMillis());
		inForestSample.setWhiteNoiseModels(whiteNoiseModels);
		relaxList.add(inForestSample);

		whiteNoiseModels = new ArrayList<>();
		whiteNoiseModels.add(copyWithVolume(rainSound, 0.6f));
		whiteNoiseModels.add(copyWithVolume(thunderSound, 1.0f));
		RelaxModel rainSample = new RelaxModel();
		rainSample.setName(getContext().getResources()
				.getString(R.string.relax_combo_sample_rain));
		rainSample.setTime(System.currentTimeMillis());
		rainSample.setWhiteNoiseModels(whiteNoiseModels);
		relaxList.add(rainSample);

		whiteNoiseModels = new ArrayList<>();
		whiteNoiseModels.add(copyWithVolume(rainSound, 0.6f));
		whiteNoiseModels.add(copyWithVolume(frogsSound, 0.2f));
		RelaxModel rainingFrogsSample = new RelaxModel();
		rainingFrogsSample.setName(getContext().getResources()
				.getString(R.string.relax_combo_sample_raining_frogs));
		rainingFrogsSample.setTime(System.currentTimeMillis());
		rainingFrogsSample.setWhiteNoiseModels(whiteNoiseModels);
		relaxList.add(rainingFrogsSample);
	}

	//init template whitenoise
	public WhiteNoiseModel rainSound;
	/**
	 * These sound fields are null until initTemplates runs, and each run replaces them with newly
	 * built instances that initRelaxSamples then reads.
	 */
	public WhiteNoiseModel thunderSound;
	public WhiteNoiseModel keyboardSound;
	public WhiteNoiseModel frogsSound;
	public WhiteNoiseModel windSound;
	public WhiteNoiseModel windChimesSound;
	public WhiteNoiseModel leavesSound;
	public WhiteNoiseModel seaSideSound;
	public WhiteNoiseModel whalesSound;
	public WhiteNoiseModel pianoSound;
	public WhiteNoiseModel waterStreamSound;
	public WhiteNoiseModel birdSound;
	public WhiteNoiseModel summerNightSound;
	public WhiteNoiseModel fireplaceSound;
	public WhiteNoiseModel carSound;
	public WhiteNoiseModel fanSound;
	public WhiteNoiseModel hairDryerSound;
	public WhiteNoiseModel musicBoxSound;
	public WhiteNoiseModel showerSound;
	public WhiteNoiseModel shushSound;
	public WhiteNoiseModel trainSound;
	public WhiteNoiseModel vacuumCleanerSound;
	public WhiteNoiseModel washingMachineSound;
	public WhiteNoiseModel whiteNoiseSound;
	public WhiteNoiseModel brownNoiseSound;
	public WhiteNoiseModel pinkNoiseSound;
	public WhiteNoiseModel crowdSound;
	public WhiteNoiseModel fountainSound;
	public WhiteNoiseModel sailingSound;
	public WhiteNoiseModel wolvesSound;
	public WhiteNoiseModel cicadasSound;

	public final WhiteNoiseModel copyWithVolume(WhiteNoiseModel
			sound, float volume) {
		// The clone carries the template's type, name and file, and only the volume is changed on
		// it; a null sound throws here.
		WhiteNoiseModel newSound = sound.clone();
		newSound.setVolume(volume);
		return newSound;
	}

	/**
	 * Built by initTemplates, written by saveTemplates and compared against stored data, which
	 * sorts it in place.
	 */
	public List<WhiteNoiseModel> templateList;
	/**
	 * Built by initRelaxSamples and written by saveRelaxList when the stored relax list is empty
	 * or cannot be read.
	 */
	public List<RelaxModel> relaxList;

	public class LoadTemplateCallback extends BaseObserver<List<WhiteNoiseModel>> {
		@Override
		public void onError(Throwable e) {
			// A failed read is handled like a mismatch: the local templates are cleared and the
			// built-in set is written again once the clear has finished.
			super.onError(e);
			Logger.tag(TAG)
					.log("get template fail, init database");
			clearTemplates();
		}

		@Override
		public void onSuccess(List<WhiteNoiseModel> whiteNoiseModels) {
			super.onSuccess(whiteNoiseModels);
			// Empty storage skips the clear step and writes the built-in templates straight away.
			if (whiteNoiseModels == null || whiteNoiseModels.isEmpty()) {
				saveTemplates();
			} else {
				if (!isSameTemplateList(whiteNoiseModels, templateList)) {
					// clear current data
					Logger.tag(TAG)
							.log("template in database & in init not equal," +
									" init template ");
					// The save starts from ClearTemplateCallback, once the clear has finished.
					clearTemplates();
				} else {
					// Stored data already matches, so nothing is written and the view just
					// refreshes.
					view.refreshList();
				}
			}
		}
	}

	public final boolean isSameTemplateList(List<WhiteNoiseModel> list1, List<WhiteNoiseModel> list2) {
		// A null list never matches; LoadTemplateCallback handles a null result before reaching
		// this check.
		if (list1 == null || list2 == null) {
			return false;
		}

		// A size difference alone forces a rewrite; for example, 30 stored against 31 built fails
		// here without comparing any entries.
		if (list1.size() != list2.size()) {
			return false;
		}

		// Both lists are reordered in place, including the caller's list. The result does not
		// depend on these sorts, since containsSameTemplate scans the whole of list2 for each
		// item.
		sortTemplates(list1);
		sortTemplates(list2);

		// Matching is by membership, not pairing, so two entries of list1 equal to the same entry
		// of list2 both pass.
		for (WhiteNoiseModel itemList1 : list1) {
			if (!containsSameTemplate(list2, itemList1)) {
				return false;
			}
		}
		return true;
	}

	public final void sortTemplates(List<WhiteNoiseModel> list) {
		// Orders by position in ascending order using Integer comparison, so no subtraction can
		// overflow; Collections.sort keeps equal positions in their current order.
		Collections.sort(list, (model, other) -> Integer.valueOf(model.getPosition())
				.compareTo(other.getPosition()));
	}

	public final boolean containsSameTemplate(List<WhiteNoiseModel> list, WhiteNoiseModel item) {
		// Returns true at the first entry that agrees on position, sound name, file name, type,
		// free flag and template flag.
		for (WhiteNoiseModel itemChecked : list) {
			if (itemChecked.getPosition() == item.getPosition()) {
				// TextUtils.isEmpty treats null and "" alike, and an empty name never matches,
				// even against another empty name. A resource that resolves to "" therefore makes
				// the lists differ on every launch.
				if (!TextUtils.isEmpty(itemChecked.getSoundName()) && !TextUtils
						.isEmpty(item.getSoundName())) {
					if (itemChecked.getSoundName().equals(item.getSoundName())) {
						if (!TextUtils.isEmpty(itemChecked.getFileName()) && !TextUtils
								.isEmpty(item.getFileName())) {
							if (itemChecked.getFileName().equals(item
									.getFileName())) {
								if (itemChecked.getType() == item.getType()
										&& itemChecked.isFree() == item
										.isFree() && itemChecked.isTemplate
										() == item
										.isTemplate()) {
									return true;
								}
							}
						}
					}
				}
			}
		}
		return false;
	}

	public final Context getContext() {
		// Throws a NullPointerException if attachView has not been called.
		return view.getContext();
	}

	public final String getString(int resId) {
		// Template names are resolved in the current locale. If the store returns the names it
		// saved, a change of device language makes them unequal, and the stored templates are
		// cleared and rewritten.
		return view.getContext()
				.getString(resId);
	}

	/**
	 * Refreshes the view on both outcomes, so the list is shown even when the write fails.
	 */
	public class SaveTemplateCallback extends BaseObserver<Boolean> {
		@Override
		public void onError(Throwable e) {
			super.onError(e);
			view.refreshList();
		}

		@Override
		public void onSuccess(Boolean aBoolean) {
			super.onSuccess(aBoolean);
			view.refreshList();
		}
	}

	/**
	 * The loading view is hidden before the save, and the save runs after either outcome of the
	 * clear.
	 */
	public class ClearTemplateCallback extends BaseObserver<Boolean> {
		@Override
		public void onError(Throwable e) {
			super.onError(e);
			view.hideLoading();
			saveTemplates();
		}

		@Override
		public void onSuccess(Boolean aBoolean) {
			super.onSuccess(aBoolean);
			view.hideLoading();
			saveTemplates();
		}
	}

	/**
	 * A read error is handled like an empty result, and a non-empty stored list is left untouched.
	 */
	public class LoadRelaxCallback extends BaseObserver<List<RelaxModel>> {
		@Override
		public void onError(Throwable e) {
			super.onError(e);
			view.hideLoading();
			saveRelaxList();
		}

		@Override
		public void onSuccess(List<RelaxModel> relaxModels) {
			super.onSuccess(relaxModels);
			view.hideLoading();
			if (relaxModels == null || relaxModels.isEmpty()) {
				saveRelaxList();
			}
		}
	}

	/**
	 * Either outcome only hides the loading view; a failed relax save is not retried here.
	 */
	public class SaveRelaxCallback extends BaseObserver<Boolean> {
		@Override
		public void onError(Throwable e) {
			super.onError(e);
			view.hideLoading();
		}

		@Override
		public void onSuccess(Boolean aBoolean) {
			super.onSuccess(aBoolean);
			view.hideLoading();
		}
	}

	public class LoadMoreCallback extends BaseObserver<List<MoreModel>> {
		@Override
		public void onError(Throwable e) {
			super.onError(e);
			view.hideLoading();
		}

		@Override
		public void onSuccess(List<MoreModel> moreModels) {
			super.onSuccess(moreModels);
			view.hideLoading();
		}
	}

	/**
	 * Defaults are written only when loading fails or returns null; existing settings are never
	 * overwritten.
	 */
	public class LoadSettingCallback extends BaseObserver<SettingModel> {
		@Override
		public void onError(Throwable e) {
			super.onError(e);
			saveSettings();
		}

		@Override
		public void onSuccess(SettingModel settingModel) {
			super.onSuccess(settingModel);
			if (settingModel == null) {
				saveSettings();
			}
		}
	}

	/**
	 * Only delegates to BaseObserver, so saving settings never touches the view.
	 */
	public class SaveSettingCallback extends BaseObserver<Boolean> {
		@Override
		public void onError(Throwable e) {
			super.onError(e);
		}

		@Override
		public void onSuccess(Boolean aBoolean) {
			super.onSuccess(aBoolean);
		}
	}
}
