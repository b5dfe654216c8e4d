/*
 * Builds a section's rows from its entries and accounts. For entries [SwitchAccount, AddAccount]
 * with two accounts a and b, the Account section gives Action(SwitchAccount), Action(AddAccount),
 * Custom(a), Custom(b); the Profile section gives only the two Actions and ignores the accounts.
 */
package ui.userprofile.account

import kotlinx.collections.immutable.ImmutableList

/** The account page's menu entries. */
enum class MenuEntry { ManageAccount, Security, SwitchAccount, AddAccount, SignOut }

/** The account page's two sections: the user's own pages, and the signed-in accounts. */
enum class SectionType { Profile, Account }

/** A row of a section: a menu entry, or an account row. */
sealed interface RowItem {
    data class Action(val entry: MenuEntry) : RowItem

    data class Custom(val row: AccountRow) : RowItem
}

/** The section's rows: its entries, then (in the account section) a row for each given account. */
fun sectionRows(entries: List<MenuEntry>, type: SectionType, sessions: ImmutableList<AccountRow>): List<RowItem> =
    entries.map { RowItem.Action(it) } + if (type == SectionType.Account) sessions.map { RowItem.Custom(it) } else emptyList()
