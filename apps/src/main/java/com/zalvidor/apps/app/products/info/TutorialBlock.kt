/*
 * A four-step tutorial screen. TutorialInteractor walks a step index through its fixed texts and
 * hands each step to the presenter, which sets the text and button label and stores the button's
 * action. The last step's button goes back. A live line shows the cursor, read through a lambda
 * TutorialBlock builds on CursorRepository.
 */
package com.zalvidor.apps.app.products.info

import com.zalvidor.apps.app.block.Block
import com.zalvidor.apps.app.block.Context
import com.zalvidor.apps.app.block.Interactor
import com.zalvidor.apps.app.block.NavigationViewController
import com.zalvidor.apps.app.block.Presenter
import com.zalvidor.apps.app.views.ButtonView
import com.zalvidor.apps.app.views.Modifier
import com.zalvidor.apps.app.views.TextView
import com.zalvidor.apps.data.CursorRepository
import com.zalvidor.apps.data.Point
import javax.inject.Inject
import org.bukkit.ChatColor
import org.bukkit.Location
import org.bukkit.entity.Player

interface TutorialPresenter : Presenter {
    fun setStep(text: String, button: String, listener: () -> Unit)
}

/** The cursor line reads the cursor each time the screen renders, which every head turn does. */
class TutorialViewController(player: Player, origin: Location, private val cursor: () -> Point?) : NavigationViewController(player, origin), TutorialPresenter {
    private lateinit var step: TextView
    private lateinit var next: ButtonView
    /**
     * Starts empty. The button's only listener calls through this field, so each setStep replaces
     * what the button does without adding listeners.
     */
    private var listener = {}

    override fun createView() {
        super.createView()
        val title = addTextView(Modifier().alignTopToTopOf(this).margins(top = 300), "${ChatColor.GOLD}${ChatColor.BOLD}Tutorial", scale = 12)
        // An anonymous TextView whose shownText replaces the empty text given here; a null cursor
        // shows an empty line.
        val where = add(object : TextView(Modifier().size(2000, 70).alignTopToBottomOf(title).margins(top = 100), "", scale = 7) {
            override fun shownText() = cursor()?.let { "Your cursor is at ${it.x}, ${it.y}" } ?: ""
        })
        step = addTextView(Modifier().alignTopToBottomOf(where).margins(top = 200), "", maxWidth = 300)
        next = addButtonView(Modifier().alignTopToBottomOf(step).margins(top = 200), "")
        next.addListener { listener() }
    }

    override fun setStep(text: String, button: String, listener: () -> Unit) {
        step.text = text
        next.text = button
        // The selected label wraps the text in arrows, for example "> Next <".
        next.textSelected = "> $button <"
        this.listener = listener
        // Redraws so that the new step appears at once.
        render()
    }
}

class TutorialInteractor(private val presenter: TutorialPresenter) : Interactor {
    private val steps = listOf(
        "Turn your head: the cursor follows where you look, and the line above says where it is.",
        "Point at the button below: it is marked while the cursor is on it.",
        "Click (hit the air) to press the button you point at.",
        "Back returns to the screen before, Close shuts the app."
    )

    /**
     * show touches the view's lateinit fields, so createView must have run before onCreate.
     */
    override fun onCreate(context: Context) = show(context, 0)

    private fun show(context: Context, step: Int) {
        // Example: with four steps, index 3 shows as Step 4 of 4 and is last, so its button reads
        // Done and calls context.back().
        val last = step == steps.size - 1
        presenter.setStep("Step ${step + 1} of ${steps.size}: ${steps[step]}", if (last) "Done" else "Next") {
            if (last) context.back() else show(context, step + 1)
        }
    }
}

class TutorialBlock @Inject constructor(
    player: Player,
    origin: Location,
    private val cursorRepository: CursorRepository
) : Block(player, origin) {
    /**
     * Passes a lambda rather than a point, so the view reads the cursor anew whenever it asks.
     */
    private val view = TutorialViewController(player, origin) { cursorRepository.getCursor(player) }
    private val interactor = TutorialInteractor(view)

    override fun interactor() = interactor

    override fun view() = view
}
