package com.rendazo.sscm.shop.ui.square

/**
 * The state of the intent square screen's view model. The screen keeps its data in the view
 * model's live data, so the state carries no fields.
 */
class IntentSquareState
