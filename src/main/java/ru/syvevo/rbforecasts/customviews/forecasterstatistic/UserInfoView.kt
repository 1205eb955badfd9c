/*
 * Builds a profile header by inflating a layout into this LinearLayout, with counters for
 * forecasts, subscribers and subscriptions, a follow button, and a name, status and avatar block.
 * Construction starts a shimmer over the name, status and avatar and hides them. Each count setter
 * fills its counter and stops only that counter's shimmer. setUserInfo or setForecasterInfo ends
 * the name and avatar shimmer and fills that block. Clicks on the counters and the follow button
 * are forwarded to lambda properties that callers may replace at any time.
 */
package ru.syvevo.rbforecasts.customviews.forecasterstatistic

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.UserInfoLayoutBinding
import ru.syvevo.rbforecasts.extensions.getUserLabel
import ru.syvevo.rbforecasts.extensions.show

class UserInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): LinearLayout(context, attrs, defStyle) {

    /**
     * Assigned in inflateView during init, before any other code reads it.
     */
    private lateinit var binding: UserInfoLayoutBinding
    /**
     * Defaults to a no-op; each listener reads the property when the click happens, so assigning a
     * callback after construction still takes effect.
     */
    var onForecastClick: () -> Unit = {}
    var onSubscribersClick: () -> Unit = {}
    var onSubscriptionClick: () -> Unit = {}
    var onFollowClick: () -> Unit = {}
    /**
     * Keeps the last count passed to setSubscribersInfo; stays 0 until that setter is called.
     */
    var subscribersCount = 0
    var subscriptionCount = 0

    /**
     * inflateView must run first, because both the shimmer start and the listener setup read
     * binding.
     */
    init {
        inflateView()
        startNameAndImgShimmer()
        setListeners()
    }

    private fun inflateView() {
        // attachToRoot is false, so the root is added by hand as this layout's child.
        binding = UserInfoLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    private fun setListeners() {
        binding.subscribers.setOnClickListener {
            onSubscribersClick.invoke()
        }
        binding.forecasts.setOnClickListener {
            onForecastClick.invoke()
        }
        binding.follow.setOnClickListener {
            onFollowClick.invoke()
        }
        binding.subscriptions.setOnClickListener {
            onSubscriptionClick.invoke()
        }
    }

    fun setForecastsInfo(count: Int) {
        binding.forecasts.setInfo(count)
        binding.forecasts.stopShimmerEffect()
    }

    fun setSubscribersInfo(count: Int) {
        binding.subscribers.setInfo(count)
        binding.subscribers.stopShimmerEffect()
        subscribersCount = count
    }

    fun setSubscriptionsInfo(count: Int) {
        binding.subscriptions.setInfo(count)
        binding.subscriptions.stopShimmerEffect()
        subscriptionCount = count
    }

    /**
     * true styles the button as unsubscribe with gray colors; false styles it as subscribe with a
     * blue tint and white text.
     */
    fun setFollowButtonBackground(subscribeToUser: Boolean) {
        if (subscribeToUser) {
            binding.follow.backgroundTintList = context?.getColorStateList(R.color.gray_90)
            context?.getColor(R.color.gray_600)?.let { binding.follow.setTextColor(it) }
            binding.follow.setText(R.string.un_subscribe)
        } else {
            binding.follow.backgroundTintList = context?.getColorStateList(R.color.blue_500)
            context?.getColor(R.color.white)?.let { binding.follow.setTextColor(it) }
            binding.follow.setText(R.string.subscribe)
        }
    }

    /**
     * stopNameAndImgShimmer undoes this and also hides the shimmer container itself.
     */
    private fun startNameAndImgShimmer() {
        binding.nameAndImageShimmer.startShimmer()
        binding.name.show(false)
        binding.forecasterStatus.show(false)
        binding.forecasterImg.show(false)
    }

    private fun stopNameAndImgShimmer() {
        binding.nameAndImageShimmer.stopShimmer()
        binding.nameAndImageShimmer.show(false)
        binding.name.show(true)
        binding.forecasterStatus.show(true)
        binding.forecasterImg.show(true)
    }

    /**
     * Builds the name from a string resource, while setForecasterInfo joins the names with a space
     * and loads the avatar from its thumbnail URL and initials.
     */
    fun setUserInfo(user: UIUserDataModel) {
        stopNameAndImgShimmer()

        binding.forecasterStatus.setImageResource(user.label.getUserLabel(context))

        binding.forecasterImg.setDataForUser(user)
        binding.name.text = context.getString(
            R.string.merge_two_strings,
            user.firstName,
            user.lastName
        )
    }

    /**
     * Does not end the shimmer; the avatar stays hidden until setUserInfo or setForecasterInfo
     * runs.
     */
    fun setPhotoWithUri(uri: Uri) {
        binding.forecasterImg.setUserPhotoWithUri(uri)
    }

    fun clearPhoto() {
        binding.forecasterImg.clearPhoto()
    }

    fun setForecasterInfo(user: UIUserDataModel) {
        stopNameAndImgShimmer()
        binding.name.text = user.firstName + " " + user.lastName

        context?.let {
            binding.forecasterStatus.setImageResource(user.label.getUserLabel(it))
        }
        binding.forecasterImg.setData(
            url = user.avatar.thumbnailUri,
            initials = user.initials,
        )
    }

    /**
     * Changes only the label; a click still calls onFollowClick, and a later
     * setFollowButtonBackground call overwrites this text.
     */
    fun createEditButton() {
        binding.follow.text = context.getString(R.string.edit)
    }
}
