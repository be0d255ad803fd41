package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's alert dialogs: a plain AlertDialog builder on the given context. */
class DialogBuilder(context: Context) : AlertDialog.Builder(context)
