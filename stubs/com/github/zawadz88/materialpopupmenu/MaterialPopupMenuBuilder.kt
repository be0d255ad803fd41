// Stand-in for material-popup-menu (com.github.zawadz88.materialpopupmenu, not served by the
// registry): the DSL the app builds its overflow menus with. popupMenu { section { item { } } }
// collects sections of labelled items; show() lists them in a platform PopupMenu anchored to the
// view, and picking an item runs its callback.
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.PopupMenu

fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu {
    val builder = MaterialPopupMenuBuilder()
    builder.init()
    return builder.build()
}

class MaterialPopupMenuBuilder {
    private val sections = ArrayList<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        val section = SectionHolder()
        section.init()
        sections.add(section)
    }

    fun build(): MaterialPopupMenu = MaterialPopupMenu(sections.map { it.items.toList() })

    class SectionHolder {
        internal val items = ArrayList<ItemHolder>()

        fun item(init: ItemHolder.() -> Unit) {
            val item = ItemHolder()
            item.init()
            items.add(item)
        }
    }

    /**
     * Only a label, its colour and a callback are kept; the library's items also take an icon and
     * other options, which this builder has no property for.
     */
    class ItemHolder {
        var label: CharSequence? = null
        var labelRes: Int = 0
        var labelColor: Int = 0
        var callback: () -> Unit = {}
    }
}

class MaterialPopupMenu internal constructor(
    private val sections: List<List<MaterialPopupMenuBuilder.ItemHolder>>
) {
    private var popup: PopupMenu? = null

    fun show(context: Context, anchor: View) {
        val menu = PopupMenu(context, anchor)
        val byId = HashMap<Int, MaterialPopupMenuBuilder.ItemHolder>()
        var id = 1
        sections.forEachIndexed { group, items ->
            items.forEach { item ->
                val text: CharSequence = item.label ?: if (item.labelRes != 0) context.getString(item.labelRes) else ""
                val title = if (item.labelColor != 0) SpannableString(text).apply {
                    setSpan(ForegroundColorSpan(item.labelColor), 0, length, 0)
                } else text
                menu.menu.add(group, id, id, title)
                byId[id] = item
                id++
            }
        }
        menu.setOnMenuItemClickListener { menuItem ->
            byId[menuItem.itemId]?.callback?.invoke()
            true
        }
        popup = menu
        menu.show()
    }

    fun dismiss() {
        popup?.dismiss()
    }
}
