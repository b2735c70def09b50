/*
 * A ConstraintLayout that shows one tariff option. The attribute constructors read the price,
 * period, save-percentage and weekly-payment strings from XML, and init then inflates tariff_item
 * into this view and copies those strings into its text views. setChecked later switches the
 * selected look, using the label and separator that init looked up. The one-argument constructor
 * skips init, so a view built that way has no inflated children, and setChecked only changes its
 * own background and scale.
 */
package com.pelrofen.vpnmaster.presentation.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelrofen.vpnmaster.R

class TariffItemView : ConstraintLayout {

    private var tariffPrice = ""
    /**
     * Readable from outside but assigned only by the attribute constructors, so it stays empty for
     * a view built with the one-argument constructor.
     */
    var period = ""
        private set
    private var savePercentage = ""
    private var weekPayment = ""
    private var savePercentageTv: AppCompatTextView? = null
    private var separator: AppCompatImageView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // An attribute missing from XML yields null, which orEmpty turns into an empty string.
        // recycle must follow the reads, and the TypedArray must not be used after it.
        val a = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.TariffItemView,
            0,
            0
        )

        tariffPrice = a.getString(R.styleable.TariffItemView_tariffPrice).orEmpty()
        period = a.getString(R.styleable.TariffItemView_period).orEmpty()
        savePercentage = a.getString(R.styleable.TariffItemView_savePercantage).orEmpty()
        weekPayment = a.getString(R.styleable.TariffItemView_weekPayment).orEmpty()
        a.recycle()

        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        // The attributes are read with default style 0, so defStyleAttr reaches only the
        // superclass.
        val a: TypedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.TariffItemView,
            0,
            0
        )
        tariffPrice = a.getString(R.styleable.TariffItemView_tariffPrice).orEmpty()
        period = a.getString(R.styleable.TariffItemView_period).orEmpty()
        savePercentage = a.getString(R.styleable.TariffItemView_savePercantage).orEmpty()
        weekPayment = a.getString(R.styleable.TariffItemView_weekPayment).orEmpty()
        a.recycle()

        init()
    }

    /**
     * The texts are copied once, so later changes to the fields do not update the inflated views.
     */
    private fun init() {
        inflate(context, R.layout.tariff_item, this)
        savePercentageTv = findViewById(R.id.save_percentage)
        separator = findViewById(R.id.sep_1)
        val periodTv = findViewById<AppCompatTextView>(R.id.period)
        periodTv.text = period
        val priceTv = findViewById<AppCompatTextView>(R.id.price)
        priceTv.text = tariffPrice
        savePercentageTv!!.text = savePercentage
        val weekPaymentTv = findViewById<AppCompatTextView>(R.id.week_payment)
        weekPaymentTv.text = weekPayment
    }

    /**
     * For example, with savePercentage "20%", checking shows the label and separator, and with ""
     * or spaces both stay gone. The callback gets the same flag after the visuals change.
     */
    fun setChecked(isChecked: Boolean, onChecked: ((isChecked: Boolean) -> Unit)? = null) {
        if (isChecked) {
            setBackgroundResource(R.drawable.selected_tariff_bg)
            scaleY = 1.1f
            if (savePercentage.isNotBlank()) {
                savePercentageTv?.visibility = View.VISIBLE
                separator?.visibility = View.VISIBLE
            } else {
                savePercentageTv?.visibility = View.GONE
                separator?.visibility = View.GONE
            }
        } else {
            setBackgroundColor(Color.TRANSPARENT)
            scaleY = 1.0f
            savePercentageTv?.visibility = View.GONE
            separator?.visibility = View.GONE
        }
        onChecked?.invoke(isChecked)
    }
}
