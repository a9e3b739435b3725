/*
 * Drives an invite screen: it lists promotional text from the app config, shows a QR code for the
 * share link, the invite count and code, and how long the invite award lasts. initView builds the
 * text list and registers a user listener. On a user change, refreshInviteState either clears the
 * invite data and draws a logged-out QR code, or shows the stored award time and asks the
 * presenter to reload. bindPopularizeData stores the result and redraws the QR code and stats. The
 * invite dialog either copies the share link or saves a poster that reuses the current QR bitmap,
 * and most view work runs between ActivityScope begin and end.
 */
package app.index.me

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.common.ShareUtils
import com.app.base.presenter.RequiresPresenter
import com.app.base.presenter.bindPresenter
import com.app.base.qrcode.QrCodeEncoder
import com.app.base.scope.ActivityScope
import com.app.base.utils.AppUtils
import com.app.base.utils.DateUtils
import com.app.base.utils.TimeUtils
import com.app.base.utils.showToast
import com.app.novel.R
import com.app.novel.image.ImageSaver
import com.app.novel.modules.index.presenter.HomePresenter
import com.app.novel.modules.index.presenter.SharePresenter
import com.app.novel.modules.index.ui.dialog.InviteDialog
import com.google.zxing.BarcodeFormat
import com.junyue.basic.app.App
import com.junyue.basic.bean.User
import com.junyue.basic.global.addListener
import com.junyue.basic.widget.SimpleTextView
import com.junyue.novel.modules.index.bean.PopularizeBean
import com.junyue.novel.sharebean.ChannelInfo
import com.junyue.repository.bean.AppConfig
import app.basic.common.UrlUtils
import app.basic.util.LoginUtils
import app.common.ui.BaseFragment
import app.common.util.ScreenUtil
import app.data.LocalStore
import bindview.bindView
import core.global.Global
import core.util.ResourceUtils

@RequiresPresenter(HomePresenter::class)
class PopularizeFragment : BaseFragment(0), View.OnClickListener {

    /**
     * The latest QR bitmap, kept so it can be recycled when replaced and reused on the poster; it
     * stays null until generateQrCode first runs.
     */
    private var qrBitmap: Bitmap? = null
    /**
     * The poster layout is inflated on first save and reused afterwards; it is never attached to a
     * window, so it is measured and laid out by hand before saving.
     */
    private var posterView: View? = null
    /**
     * Holds the last data given to bindPopularizeData and is cleared on logout; buildShareUrl adds
     * the invite code only while this is non-null.
     */
    private var popularizeBean: PopularizeBean? = null
    private val ivQrcode by bindView<ImageView>(R.id.iv_qrcode)
    private val popularizeContainer by bindView<LinearLayout>(R.id.ll_popularize_content)
    private val tvRecording by bindView<SimpleTextView>(R.id.tv_recording)
    private val tvInviteCode by bindView<SimpleTextView>(R.id.tv_invite_code)
    private val tvInviteAward by bindView<SimpleTextView>(R.id.tv_invite_award)
    private val tvInvite by bindView<SimpleTextView>(R.id.tv_invite)
    val sharePresenter by bindPresenter<SharePresenter>()

    /**
     * NONE is used because the presenter is created on first access from getPresenter on the
     * main thread.
     */
    private val popularizePresenter by lazy(LazyThreadSafetyMode.NONE) { PopularizePresenter(this) }

    override fun inflateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation happens inside the same begin/end pair that runInActivityScope uses, with the
        // activity's inflater rather than the one passed in.
        ActivityScope.begin(requireActivity())
        val view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.fragment_index_popularize, container, false)
        ActivityScope.end(requireActivity())
        return view
    }

    override fun initView() {
        // Builds the static text list once; the user listener below re-runs refreshInviteState
        // whenever the User value changes.
        reloadPopularizeList()
        setOnClickListener(R.id.tv_recording, this)
        tvInvite.setOnClickListener(this)
        addListener(User::class.java, object : Global.Listener<User> {
            override fun onChanged(user: User?) {
                refreshInviteState()
            }
        })
    }

    override fun getPresenter(): Any {
        return popularizePresenter
    }

    /**
     * 复制邀请链接
     */
    private fun copyShareLink() {
        copyToClipboard(buildShareUrl())
    }

    private fun buildShareUrl(): String {
        var shareUrl = AppConfig.getAppConfig().share_url
        // Order matters: the channel is appended and the URL encoded first, then the invite code
        // is added after encoding, so the code is not part of the encoded part.
        shareUrl = ShareUtils.encodeUrl(UrlUtils.appendChannel(shareUrl, ChannelInfo.getInstance()))
        val popularizeBean = popularizeBean
        if (popularizeBean != null) {
            shareUrl = ShareUtils.addParam(shareUrl, popularizeBean.inviteCode)
        }
        return shareUrl
    }


    /**
     * 重新加载推广说明列表
     */
    private fun reloadPopularizeList() {
        runInActivityScope {
            // Clearing first lets this run again without duplicating items; a null list leaves the
            // container empty.
            popularizeContainer.removeAllViews()
            val popularizeInfoList = AppConfig.getAppConfig().popularizeInfoList
            if (popularizeInfoList != null) {
                for (popularizeInfo in popularizeInfoList) {
                    // Each item is inflated and added before the lambda runs with the item as
                    // receiver, so these findViewById calls only search inside that item.
                    addPopularizeItem {
                        findViewById<TextView>(R.id.tv_popularize_title).text = popularizeInfo.title
                        findViewById<TextView>(R.id.tv_popularize_desc).text = popularizeInfo.content

                    }
                }
            }
        }
    }


    private fun refreshInviteState() {
        runInActivityScope {
            if (!User.isLogin()) {
                //未登录
                popularizeBean = null
                generateQrCode()
                // The null code is never shown, because showInviteStats checks login itself and
                // prints the login placeholder instead.
                showInviteStats("0", null)
                tvInviteAward.text = AppConfig.getAppConfig().popularizeDesc
            } else {
                updateInviteAwardTime()
                // The locally stored award time is shown at once, while the count and code arrive
                // later through bindPopularizeData.
                popularizePresenter.reload()
            }
        }
    }

    private fun generateQrCode() {
        val shareUrl = buildShareUrl()
        var qrBitmap = QrCodeEncoder().encode(
            shareUrl,
            BarcodeFormat.QR_CODE,
            ResourceUtils.dp2px(requireContext(), 160f),
            ResourceUtils.dp2px(requireContext(), 160f)
        )
        try {
            // The old bitmap is released only after the new one has been encoded, and any
            // throwable is swallowed so the new code is still stored and shown.
            this.qrBitmap?.recycle()
        } catch (ex: Throwable) {
            //ignore
        }
        QrCodeEncoder.addLogo(qrBitmap, ResourceUtils.getDrawable(requireContext(), R.mipmap.ic_launcher))
        this.qrBitmap = qrBitmap
        ivQrcode.setImageBitmap(qrBitmap)
    }

    @SuppressLint("SetTextI18n")
    private fun saveShareImage() {
        // The app name and save hint are set only on first inflation; the description and QR image
        // below are refreshed on every save.
        if (posterView == null) {
            posterView = View.inflate(requireContext(), R.layout.layout_index_popularize_screenshot, null)
            val appName = AppUtils.getAppName(App.getContext())
            posterView!!.findViewById<SimpleTextView>(R.id.tv_popularize_app_name).text = appName
            posterView!!.findViewById<SimpleTextView>(R.id.tv_save_hint).text =
                "长按二维码 立即下载 $appName"
        }
        val shareRootView = posterView
        if (shareRootView != null) {
            shareRootView.findViewById<SimpleTextView>(R.id.tv_popularize_title_desc)
                .text = AppConfig.getAppConfig().popularizeDesc
            shareRootView.findViewById<ImageView>(R.id.iv_qrcode).setImageBitmap(qrBitmap)
            // Measures the width exactly at screen width with the height unspecified, so the
            // poster is as tall as its content, then lays it out at the origin.
            measureAndLayout(shareRootView)
        }
        ImageSaver.save(posterView, requireActivity())
        showToast("推广二维码 已经保存至 相册")
    }

    /**
     * 刷新邀请奖励时长
     */
    fun updateInviteAwardTime() {
        runInActivityScope {
            val inviteAwardLong = LocalStore.getLong("invite_award_long")
            // -1 shows "永久" and is the only branch that sets the view visible. A value earlier
            // than TimeUtils.currentTime() falls back to the config text. Any other value is
            // multiplied by 1000 before formatting, so 1700000000 is formatted as 1700000000000;
            // the stored value and currentTime must share one unit.
            tvInviteAward.text  = if (inviteAwardLong == -1L) {
                tvInviteAward.visibility = View.VISIBLE
                "永久"
            } else if (inviteAwardLong < TimeUtils.currentTime()) {
                AppConfig.getAppConfig().popularizeDesc
            } else {
                DateUtils.format(inviteAwardLong * 1000, "yyyy-MM-dd HH:mm:ss")
            }
        }
    }

    override fun onResume() {
        // isLoadable is always true here, so every resume reloads exactly when the user is logged
        // in.
        if (isLoadable() && User.isLogin()) {
            popularizePresenter.reload()
        }
        super.onResume()
    }

    override fun isLoadable(): Boolean {
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_invite -> {
                val context = requireContext()
                if (User.isLogin()) {
                    // The first lambda copies the share link; the second saves the poster inside
                    // an activity scope.
                    popularizePresenter.hideContent()
                    InviteDialog(
                        requireContext(),
                        {
                            copyShareLink()
                        }
                    ) {
                        runInActivityScope {
                            saveShareImage()
                        }
                    }.show()
                } else {
                    // Logged-out users are sent to login instead of seeing the dialog.
                    LoginUtils.toLogin(context)
                }
            }
            R.id.tv_recording -> {
                ARouter.getInstance().build("/popular/userlist").navigation(requireContext())
            }
        }
    }

    fun bindPopularizeData(
        data: PopularizeBean
    ) {
        // The bean is stored before the QR code is regenerated so the new code embeds the invite
        // code; a null count shows as "0" and a null code as "".
        popularizeBean = data
        runInActivityScope {
            generateQrCode()
            showInviteStats(data.inviteCount ?: "0", data.inviteCode ?: "")
        }
    }

    private fun measureAndLayout(rootView: View) {
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(requireContext()), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
    }

    private fun copyToClipboard(sequence: CharSequence) {
        val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(null, sequence)
        cm.setPrimaryClip(clipData)
        showToast(R.string.copy_success)
    }

    /**
     * A null count would print as "null" here, which is why both callers pass a non-null count.
     */
    private fun showInviteStats(registeredCount: String?, shareDesc: String?) {
        tvRecording.text = SpannableStringBuilder().apply {
                append("已推广：${registeredCount}人")
            }

        if (User.isLogin()) {
            tvInviteCode.text = "邀请码：${shareDesc}"
        } else {
            tvInviteCode.text = "邀请码：登录获取"
        }
    }


    /**
     * The bind lambda has the inflated item as its receiver; the item is added before binding,
     * with the container as parent for layout params only.
     */
    private fun addPopularizeItem(bind: (View).() -> Unit) {
        runInActivityScope {
            val itemView =
                LayoutInflater.from(requireContext()).inflate(
                    R.layout.item_popularize_content,
                    popularizeContainer,
                    false
                )
            popularizeContainer.addView(itemView)
            itemView.apply(bind)
        }
    }

    /**
     * Scopes may nest: reloadPopularizeList calls addPopularizeItem, which opens its own begin/end
     * pair inside the outer one.
     */
    private fun runInActivityScope(block: () -> Unit) {
        ActivityScope.begin(requireActivity())
        block()
        ActivityScope.end(requireActivity())
    }
}
